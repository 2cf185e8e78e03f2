/*
 * Wraps posting and removing Choreographer frame callbacks behind an internal interface.
 */
package audio.render

import android.view.Choreographer

internal interface FrameCallbackScheduler {
    fun postFrameCallback(callback: Choreographer.FrameCallback)
    fun removeFrameCallback(callback: Choreographer.FrameCallback)
}
