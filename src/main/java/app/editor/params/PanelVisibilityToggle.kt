/*
 * Hides the panel's two frames, either at once or by animating frameThree's clip width from its
 * full width down to zero over 200 ms. panel.panelAnimator holds at most one running collapse;
 * PanelHideListener hides both frames and clears it when the animation finishes.
 */
package app.editor.params

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View

internal class PanelVisibilityToggle(
    private val panel: EditPanelController
) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        setPanelVisible(visible)
    }

    /**
     * Hides the panel, collapsing it with an animation when requested
     */
    fun setPanelVisible(visible: Boolean) {
        // Ending any running collapse first keeps two animations from overlapping.
        panel.panelAnimator?.end()
        panel.panelAnimator = null
        if (visible) {
            ValueAnimator.ofInt(panel.binding.frameThree.width, 0).apply {
                addUpdateListener { a -> applyPanelClip(panel, a) }
                addFinishCallback(PanelHideListener(panel))
                duration = 200L
                start()
            }.also { panel.panelAnimator = it }
        } else {
            // Without animation both frames are hidden immediately and no animator is stored.
            panel.binding.frameThree.visibility = View.INVISIBLE
            panel.binding.frameTwo.visibility = View.INVISIBLE
        }
    }

    companion object {
        private fun applyPanelClip(panel: EditPanelController, a: ValueAnimator) {
            val width = a.animatedValue as Int
            // Height shrinks in proportion to width: a 300x600 frame at width 150 clips to
            // 150x300. max(1, ...) avoids division by zero for a zero-width frame.
            panel.binding.frameThree.clipBounds = Rect(0, 0, width, (panel.binding.frameThree.height * width) / Math.max(1, panel.binding.frameThree.width))
            // The frame is hidden once the width is nearly gone, before the animation's last
            // frame.
            if (width <= 2) {
                panel.binding.frameThree.visibility = View.INVISIBLE
            }
        }
    }
}
