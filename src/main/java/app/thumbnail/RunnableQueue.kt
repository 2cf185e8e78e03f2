/*
 * Owns the shared Runnable queue; its first access starts a non-daemon thread that drains it
 * through QueueWorker.
 */
package app.thumbnail

import java.util.concurrent.LinkedTransferQueue
import kotlin.concurrent.thread

internal object RunnableQueue {
    val queue = LinkedTransferQueue<Runnable>()

    init {
        thread(isDaemon = false, block = QueueWorker)
    }

}
