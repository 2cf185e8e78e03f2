/*
 * Lets concurrent callers share one run of a suspending block on the background dispatcher: the
 * first await starts it, later awaits join the same Deferred, and once the block returns the slot
 * is cleared so the next await starts a fresh run.
 */
package actor

import coroutines.AwaitableTask
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleFlightTask<T>(
    dispatcherProvider: DispatcherProvider,
    private val block: suspend () -> T
) : AwaitableTask<T> {

    private val scope = CoroutineScope(dispatcherProvider.background())
    private val mutex = Mutex()
    private var deferred: Deferred<T>? = null

    override suspend fun await(): T {
        // Callers share one running computation; it clears itself once the block has finished.
        val current = mutex.withLock {
            if (deferred == null) {
                deferred = scope.async {
                    val result = block()
                    // The same mutex guards the slot, so clearing it cannot interleave with
                    // another caller reading or setting it.
                    mutex.withLock {
                        deferred = null
                    }
                    return@async result
                }
            }
            deferred!!
        }
        return current.await()
    }
}
