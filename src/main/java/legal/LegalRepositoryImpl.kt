package legal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import functional.Either
import functional.runSuspendCatching

class LegalRepositoryImpl(
    private val datastore: DataStore<Preferences>,
) : LegalReset {

    override suspend fun reset(): Either<Unit, Unit> {
        // Clear the stored preferences
        val result = runSuspendCatching {
            datastore.edit {
                it.clear()
            }
            // Ends the block with Unit so the caught result holds no value.
            Unit
        }

        // A failure is reported as an error without its cause
        if (result is Either.Left) {
            // The caught cause is dropped; callers only see that the reset failed.
            return Either.Left(Unit)
        }

        return Either.Right(Unit)
    }
}
