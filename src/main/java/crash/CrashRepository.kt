/*
 * Reads and resets a crash flag held in CrashStorage, turning a failure caught by
 * runSuspendCatching into a STORAGE/CRASH error value rather than letting it propagate; a plain
 * clear is passed straight through.
 */
package crash

import error.Key2
import functional.Either
import functional.runSuspendCatching
import repository.CrashStateRepository
import storage.CrashStorage

class CrashRepository(
    private val crashStorage: CrashStorage
) : CrashStateRepository {

    override suspend fun getAndClearHasCrashed(): Either<Key2, Boolean> {
        return when (val result = runSuspendCatching {
            crashStorage.getAndClearHasCrashed()
        }) {
            is Either.Left -> {
                val cause = result.value
                Either.Left(
                    Key2(
                        category = Key2.Category.STORAGE,
                        domain = Key2.Domain.CRASH,
                        severity = Key2.Severity.ERROR,
                        debugMessage = cause.message,
                        throwable = cause
                    )
                )
            }
            is Either.Right -> result
        }
    }

    /**
     * Unlike getAndClearHasCrashed, this call does not wrap storage failures, so they reach the
     * caller.
     */
    override suspend fun clearHasCrashed() {
        crashStorage.clearHasCrashed()
    }
}
