package crash

import error.Key2
import functional.Either
import repository.CrashStateRepository
import storage.CrashStorage

/**
 * Notes a crash when an uncaught exception reaches the thread's default handler, then hands the
 * exception on to the handler that was there before.
 */
class UncaughtCrashManager(
    private val crashRepository: CrashStateRepository,
    private val crashStorage: CrashStorage,
) : CrashManager {

    override fun start() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching { crashStorage.setHasCrashed() }
            previous?.uncaughtException(thread, throwable)
        }
    }

    override suspend fun checkCrash(): Either<Key2, Boolean> = crashRepository.getAndClearHasCrashed()
}
