/*
 * Adapts an Android Choreographer to FrameCallbackScheduler by forwarding posts and removals; the
 * default uses Choreographer.getInstance(), which returns the calling thread's instance.
 */
package app.frame

import android.view.Choreographer
import audio.render.FrameCallbackScheduler

/** Schedules frame callbacks on a [Choreographer]. */
class ChoreographerFrameClock(
    private val choreographer: Choreographer = Choreographer.getInstance(),
) : FrameCallbackScheduler {
    override fun postFrameCallback(callback: Choreographer.FrameCallback) {
        choreographer.postFrameCallback(callback)
    }

    override fun removeFrameCallback(callback: Choreographer.FrameCallback) {
        choreographer.removeFrameCallback(callback)
    }
}
