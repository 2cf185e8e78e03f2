/*
 * Runs queued Runnables one by one on the calling thread, and blocks until each arrives.
 */
package app.thumbnail

import com.prinovo.mediacore.videothumb.`BitmapCacheWriterTask$ArrayOutOfBoundsException`

internal object QueueWorker : () -> Unit {
    override fun invoke(): Unit =
        work()

    /**
     * Only the caught exception type ends the loop; any other exception escapes.
     */
    tailrec fun work() {
        try {
            RunnableQueue.queue.take().run()
        } catch (e : `BitmapCacheWriterTask$ArrayOutOfBoundsException`) {
            return
        }

        work()
    }
}
