/*
 * Finish callback of the panel collapse animation: it hides both frames and drops the stored
 * animator.
 */
package app.editor.params

import android.view.View

internal class PanelHideListener(
    private val panel: EditPanelController
) : Function1<Boolean, Unit> {

    override fun invoke(animationCancelled: Boolean) {
        onPanelHidden(animationCancelled)
    }

    /**
     * Runs when the collapse animation ends.
     */
    fun onPanelHidden(animationCancelled: Boolean) {
        panel.binding.frameThree.visibility = View.INVISIBLE
        panel.binding.frameTwo.visibility = View.INVISIBLE
        // Clearing the reference leaves the next toggle with no animator to end.
        panel.panelAnimator = null
    }
}
