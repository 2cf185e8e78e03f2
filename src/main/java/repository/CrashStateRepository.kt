package repository

import error.Key2
import functional.Either

/** Whether the last run crashed, as kept on the device. */
interface CrashStateRepository {
    suspend fun getAndClearHasCrashed(): Either<Key2, Boolean>

    suspend fun clearHasCrashed()
}
