/*
 * Adapts HighlightTimelineController.seekToFraction into a (Float) -> Unit function, forwarding
 * the float unchanged and discarding any SeekArrayOutOfBoundsException the controller throws.
 */
package app.pririno.ui

import com.prinovo.maineditor.pririno.ui.components.SeekArrayOutOfBoundsException
import app.timeline3.HighlightTimelineController

internal class SliderValueReference(
    private val receiver: HighlightTimelineController
) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        try {
            receiver.seekToFraction(p1)
        } catch (e: SeekArrayOutOfBoundsException) {
            return
        }
    }
}
