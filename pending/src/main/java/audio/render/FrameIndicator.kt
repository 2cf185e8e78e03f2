package audio.render

import app.time.Instant
import kotlinx.coroutines.flow.S_2

internal interface FrameIndicator {

    /**
     * The flag is carried into the emitted Indication.
     */
    fun notifyFrame(isLastFrame: Boolean)

    val indications: S_2<Indication>

    fun setEnabled(isEnabled: Boolean)

    val isEnabled: Boolean

    data class Indication(
        val time: Instant,
        val isLastFrame: Boolean
    )
}
