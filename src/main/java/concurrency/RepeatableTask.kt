package concurrency

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * A job that can be run again and again, but never twice at once: a call to [execute] while a run
 * is going waits for that run and gets its result; a call after it has ended starts a new run.
 */
class RepeatableTask<T> private constructor(
    private val scope: CoroutineScope,
    private val block: suspend () -> T,
) {
    private val lock = Any()
    private var running: Deferred<T>? = null

    suspend fun execute(): T {
        val run = synchronized(lock) {
            running?.takeIf { it.isActive } ?: scope.async { block() }.also { running = it }
        }
        return run.await()
    }

    companion object {
        fun <T> create(dispatcherProvider: DispatcherProvider, block: suspend () -> T): RepeatableTask<T> =
            RepeatableTask(CoroutineScope(SupervisorJob() + dispatcherProvider.background()), block)
    }
}
