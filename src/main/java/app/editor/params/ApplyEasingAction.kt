/*
 * Applies an easing through the panel, to the current segment or to all keyframes. Does nothing
 * when the panel has no activity.
 */
package app.editor.params

import com.prinovo.app.motion.easing.Easing

internal class ApplyEasingAction(private val fragment: EasingCurveFragment, private val easing: Easing) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            EasingCurveFragment.applyChosenEasing(fragment, activity, easing)
        }
    }
}
