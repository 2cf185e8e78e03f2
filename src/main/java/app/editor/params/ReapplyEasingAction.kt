/*
 * Applies the curve's current easing through applyCustomEasing. It does nothing without an
 * activity and throws if the view is gone.
 */
package app.editor.params

internal class ReapplyEasingAction(private val fragment: EasingCurveFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
                ?: return
        EasingCurveFragment.applyCustomEasing(fragment, activity, EasingCurveFragment.bindingOf(fragment).curveView.easing)
    }
}
