package crash

import error.Key2
import functional.Either
import functional.runSuspendCatching
import repository.EncodedSample
import storage.CrashStorage

class CrashRepository(
    private val crashStorage: CrashStorage
) : EncodedSample {

    override suspend fun getAndClearHasCrashed(): Either<Key2, Boolean> {
        return when (val result = runSuspendCatching {
            crashStorage.getAndClearHasCrashed()
        }) {
            is Either.Left -> {
                val cause = result.value
                Either.Left(
                    Key2(
                        category = Key2.Category.STORAGE,
                        kind = Key2.Kind.ERROR,
                        severity = Key2.Severity.ERROR,
                        message = cause.message,
                        cause = cause
                    )
                )
            }
            is Either.Right -> result
        }
    }

    override suspend fun clearHasCrashed() {
        crashStorage.clearHasCrashed()
    }
}
