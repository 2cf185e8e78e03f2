package legal

import datastore.core.DataStore
import datastore.preferences.DataStoreEditor
import datastore.preferences.Preferences
import functional.Either
import functional.e
import functional.rt
import functional.runSuspendCatching

class LegalRepositoryImpl(
    private val datastore: DataStore<Preferences>,
) : LegalReset {

    override suspend fun reset(): Either<Unit, Unit> {
        // Clear the stored preferences
        val result = runSuspendCatching {
            DataStoreEditor.edit(datastore) {
                clear()
            }
            // Ends the block with Unit so the caught result holds no value.
            Unit
        }

        // A failure is reported as an error without its cause
        if (result is Either.Left) {
            // The caught cause is dropped; callers only see that the reset failed.
            return Unit.e()
        }

        return Unit.rt()
    }
}
