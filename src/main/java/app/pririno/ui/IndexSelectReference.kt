/*
 * Adapts HighlightTimelineController.setPlayerWidth into an (Int) -> Unit function, passing the
 * integer through and dropping any PlayerWidthArrayOutOfBoundsException it throws.
 */
package app.pririno.ui

import com.prinovo.maineditor.pririno.ui.components.PlayerWidthArrayOutOfBoundsException
import app.timeline3.HighlightTimelineController

internal class IndexSelectReference(
    private val receiver: HighlightTimelineController
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        try {
            receiver.setPlayerWidth(p1)
        } catch (e: PlayerWidthArrayOutOfBoundsException) {
            return
        }
    }
}
