/*
 * Records whether the previous run crashed, and puts a crash-logging handler in front of the
 * process's existing default uncaught-exception handler. The handler already in place is captured
 * when the object is built, and start() then installs CrashHandler. When a crash happens,
 * onUncaughtException logs it through the repository and hands the exception to that captured
 * handler. The crash check runs lazily on the IO dispatcher: the first checkLastExecution() call
 * starts it, and later calls await the same result.
 */
package app.crash

import dispatchers.DispatcherProvider
import repository.CrashRepository
import com.dormevan.pico.domain.crashManager.internal.`CrashManagerImpl$IOException`
import contract.DismissClickListener2
import errors.AppError
import functional.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class CrashManager(crashRepository: CrashRepository, dispatcherProvider: DispatcherProvider): DismissClickListener2 {

    /**
     * Read once when the object is built, before start() replaces the default handler.
     * onUncaughtException forwards to it, and a null value means there is no handler to forward
     * to.
     */
    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    private val crashHandler = CrashHandler(this, crashRepository)

    /**
     * With LAZY start, the repository query runs only once checkLastExecution() awaits it. The
     * Deferred keeps that result, so later awaits do not query again.
     */
    private val crashJob: Deferred<Either<AppError, Boolean>?> = CoroutineScope(dispatcherProvider.io())
        .async(start = CoroutineStart.LAZY) {
            crashRepository.didLastExecutionCrash()
        }

    override fun start() {
        try {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        } catch (e: `CrashManagerImpl$IOException`) {
        }
    }

    override suspend fun checkLastExecution(): Either<AppError, Boolean>? {
        return try {
            crashJob.await()
        } catch (e: `CrashManagerImpl$IOException`) {
            null
        }
    }

    companion object {
        /**
         * Log the uncaught exception and pass it on to the original exception handler.
         */
        @JvmStatic
        fun onUncaughtException(
            crashManager: CrashManager,
            crashRepository: CrashRepository,
            thread: Thread,
            exception: Throwable
        ) {
            // runBlocking holds the crashing thread until the log write completes, so the crash is
            // recorded before the exception is passed on.
            runBlocking {
                crashRepository.logUncaughtException()
            }

            crashManager.previousHandler?.uncaughtException(thread, exception)
        }
    }
}
