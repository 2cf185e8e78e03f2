/*
 * Callers wrap a section in acquireSlot and releaseSlot. A second acquire before the release
 * throws ConcurrentModificationException, with the holder's exception as its cause, so the stack
 * trace shows where the unfinished code started.
 */
package app.concurrent.guard

import java.util.ConcurrentModificationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.PublishedApi
import kotlin.concurrent.withLock

// Detects code that starts executing while earlier started code has not finished yet.
internal class ReentrantExecutionGuard {

    private var execution: UnfinishedExecution? = null
    private val lock = ReentrantLock()

    @PublishedApi
    internal fun acquireSlot(): Unit = lock.withLock {
        if (execution != null) {
            // The check ignores threads, so a nested acquire on the holding thread also throws.
            throw ConcurrentModificationException("Started executing code before previously started code execution finished", execution)
        }
        execution = UnfinishedExecution()
    }

    @PublishedApi
    internal fun releaseSlot(): Unit = lock.withLock {
        execution = null
    }

    private class UnfinishedExecution : Exception("Code which didn't finish executing yet:")
}
