/*
 * Passes each frame to another thread: it logs the tag and timestamp, then wraps the arguments in
 * a FrameTask, whose result later arrives in the caller's queue.
 */
package media.render

import android.graphics.SurfaceTexture
import app.logging2.TaggedLog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.SynchronousQueue

class FrameCallback(
    private val crashReporter: CrashReporter,
    private val queue: SynchronousQueue<() -> Boolean>,
    private val tag: Int,
    private val frameFunction: (Long, SurfaceTexture, Int, Int) -> Long
) : ((Long, SurfaceTexture, Int, Int, LinkedBlockingQueue<Long>) -> Unit) {
    override fun invoke(t: Long, tex: SurfaceTexture, w: Int, h: Int, q: LinkedBlockingQueue<Long>) {
        TaggedLog.logDebugObject(crashReporter, TimestampText(tag, t))
        // SynchronousQueue.put blocks until a consumer thread takes the task.
        queue.put(FrameTask(crashReporter, frameFunction, t, tex, w, h, q, tag))
    }
}
