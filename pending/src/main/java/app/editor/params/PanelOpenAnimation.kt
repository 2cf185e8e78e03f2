/*
 * Animates the sliding panel with an int that runs from the panel's width down to 0 over 200 ms.
 * The companion's updateClip turns each value into a clip rectangle, and PanelCloseAction is
 * attached to restore the controls when the animation ends or is cancelled. The fragment's
 * visibilityAnimator holds the running animator, so a later call can end it first.
 */
package app.editor.params

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View

class PanelOpenAnimation(
    private val owner: BorderAndShadowFragment,
    private val correction: Boolean
) : (Boolean) -> Unit {
    companion object {
        @JvmStatic
        fun updateClip(correctionEnabled: Boolean, owner: BorderAndShadowFragment, animator: ValueAnimator) {
            applyClip(correctionEnabled, owner, animator)
        }

        /**
         * Clips the panel to a corner rectangle whose width is the animated value and whose height
         * shrinks in proportion. For example, width 400, height 200 and value 100 give y = 150:
         * Rect(0,150,100,200) with correction, or Rect(300,150,400,200) without. The panel's width
         * must be non-zero.
         */
        private fun applyClip(correctionEnabled: Boolean, owner: BorderAndShadowFragment, animator: ValueAnimator) {
            val progress = (if (Integer.parseInt("0") != 0) null else animator.animatedValue) as Int
            val binding = owner.binding

            val src = binding.slidingPanel

            if (correctionEnabled) {
                val y = src.height - src.height * progress / src.width
                src.clipBounds = Rect(0, y, progress, src.height) // anchored to the left edge
            } else {
                val x = src.width - progress
                val y = src.height - src.height * progress / src.width
                src.clipBounds = Rect(x, y, src.width, src.height) // anchored to the right edge
            }

            if (progress <= 2) src.visibility = View.INVISIBLE // hide once nearly collapsed
        }
    }

    override fun invoke(entering: Boolean) {
        val prev = owner.visibilityAnimator
        // Ending the old animator fires its end listeners before a new one starts.
        prev?.end()
        owner.visibilityAnimator = null

        if (entering) {
            var values: IntArray? = IntArray(2)
            if (Integer.parseInt("0") != 0) {
                values = null
            } else {
                values!![0] = owner.binding.slidingPanel.width
            }
            values!![1] = 0
            val animator = if (Integer.parseInt("0") != 0) null else ValueAnimator.ofInt(*values)
            animator!!.addUpdateListener(AnchorClickListener(correction, owner))
            var closeAction: PanelCloseAction? = null
            val target: ValueAnimator?
            if (Integer.parseInt("0") != 0) {
                target = null
            } else {
                closeAction = PanelCloseAction(owner)
                target = animator
            }
            AnimatorListeners2.addCancelOrEndListenerSafely(target, closeAction)
            animator.duration = 200L
            animator.start()
            // Kept so the next invoke can end it.
            owner.visibilityAnimator = animator
        }
    }
}
