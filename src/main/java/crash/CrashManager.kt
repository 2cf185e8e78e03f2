package crash

import error.Key2
import functional.Either

/** Notes when the app dies of an uncaught exception, so that the next run can tell. */
interface CrashManager {
    /** Starts noting crashes. */
    fun start()

    /** Whether the last run crashed; the note is cleared as it is read. */
    suspend fun checkCrash(): Either<Key2, Boolean>
}
