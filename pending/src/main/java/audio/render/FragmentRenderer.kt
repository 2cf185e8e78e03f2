/*
 * A renderer contract: suspending fragment attachment that reports a LoadState, plus pause, stop,
 * flush, release and dispose calls.
 */
package audio.render

import app.audio.AudioFormatConstants
import app.audio.AudioFragment
import state.LoadState

interface FragmentRenderer : RendererBase {
    suspend fun attachFragment(fragment: AudioFragment): LoadState<StreamEvent, Unit>

    fun pause()

    fun stop()
    fun release()

    fun flush()

    fun dispose()

    companion object RendererConstants {
        // Read once, when the companion object is first initialized.
        val refreshRate: Int = AudioFormatConstants.getSystemRefreshRate()
    }
}
