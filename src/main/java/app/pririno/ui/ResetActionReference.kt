/*
 * Adapts HighlightTimelineController.deactivate into a no-argument function for callers holding a
 * () -> Unit, discarding any DeactivateIOException.
 */
package app.pririno.ui

import com.prinovo.maineditor.pririno.ui.components.DeactivateIOException
import app.timeline3.HighlightTimelineController

internal class ResetActionReference(
    private val receiver: HighlightTimelineController
) : Function0<Unit> {
    override fun invoke() {
        try {
            receiver.deactivate()
        } catch (e: DeactivateIOException) {
            return
        }
    }
}
