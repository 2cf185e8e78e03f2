/*
 * Runs one frame on the thread that takes it from the task queue: it calls frameFunction with the
 * stored timestamp, texture and size, then logs and queues the returned Long for the waiting
 * caller.
 */
package media.render

import android.graphics.SurfaceTexture
import app.logging2.TaggedLog
import java.util.concurrent.LinkedBlockingQueue

class FrameTask(
    private val crashReporter: CrashReporter,
    private val frameFunction: (Long, SurfaceTexture, Int, Int) -> Long,
    private val timestamp: Long,
    private val texture: SurfaceTexture,
    private val width: Int,
    private val height: Int,
    private val queue: LinkedBlockingQueue<Long>,
    private val tag: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        TaggedLog.logDebugObject(crashReporter, TimestampTextAlt(tag, timestamp))

        val result = frameFunction(timestamp, texture, width, height)

        TaggedLog.logDebugObject(crashReporter, TimestampSuffix(tag, result))
        queue.put(result)

        // Returns false, where PutResult returns true.
        return false
    }
}
