/*
 * Sends a curve-change analytics event for the selected element's easing and notifies the
 * fragment's lastTime object. It also rebuilds the fragment when premiumShown holds anything but
 * -1. Invoking the object runs exportEasing, and exceptions of the caught type end the call
 * without any result.
 */
package app.editor.params

import app.export2.AdEvent
import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$onViewCreated$14$NullPointerException`
import com.prinovo.app.motion.easing.getExportSnapshotLabel
import app.motion.time.SceneHelpers
import app.bundle.categoryOf

internal class ExportEasingAction(private val fragment: EasingCurveFragment) : () -> Unit {
    override operator fun invoke() {
        try {
            exportEasing()
        } catch (e: `AnimationCurveFragment$onViewCreated$14$NullPointerException`) {
        }
    }

    fun exportEasing() {
        try {
            val tracker = fragment.analyticsTracker()
            // The event carries the project id, the selected element's category (null when nothing
            // is selected) and a label built from the easing of the curve view at the selected
            // index.
            val event = AdEvent.CurveChange(
                SceneHelpers.getProjectIdOf(fragment),
                SceneHelpers.getFragmentSelectedElement(fragment)?.let { it.categoryOf() },
                getExportSnapshotLabel(EasingCurveFragment.selectedIndex(fragment).curveView.easing)
            )
            tracker.onEvent(event)
            EasingCurveFragment.lastTime(fragment)?.onStateChanged()
            // Resetting to -1 before the rebuild means a repeated export skips the rebuild until
            // premiumShown is set to another value.
            if (EasingCurveFragment.premiumShown(fragment) != -1) {
                EasingCurveFragment.setPremiumShown(fragment, -1)
                fragment.activity?.let { EasingCurveFragment.FACTORY(fragment, it) }
            }
        } catch (e: `AnimationCurveFragment$onViewCreated$14$NullPointerException`) {
        }
    }
}
