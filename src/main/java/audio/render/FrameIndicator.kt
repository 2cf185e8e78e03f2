/*
 * Contract for reporting frames, switching indications on or off, and observing them as a flow of
 * timed indications.
 */
package audio.render

import app.time.Instant
import kotlinx.coroutines.flow.Flow

internal interface FrameIndicator {

    fun notifyFrame(isLastFrame: Boolean)

    val indications: Flow<Indication>

    fun setEnabled(isEnabled: Boolean)

    val isEnabled: Boolean

    data class Indication(
        val time: Instant,
        val isLastFrame: Boolean
    )
}
