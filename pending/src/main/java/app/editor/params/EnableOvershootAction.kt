/*
 * Turns on easing overshoot in the persisted settings, then rebuilds the fragment through
 * EasingCurveFragment.FACTORY. Invoking the object runs this.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$onViewCreated$17$1$1$4$ArrayOutOfBoundsException`
import com.prinovo.app.motion.persist.PersistSettings

internal class EnableOvershootAction(private val fragment: EasingCurveFragment) : () -> Unit {
    override operator fun invoke() {
        try {
            enableOvershoot()
        } catch (e: `AnimationCurveFragment$onViewCreated$17$1$1$4$ArrayOutOfBoundsException`) {
        }
    }

    fun enableOvershoot() {
        PersistSettings.easingOvershoot = true
        // activity is null once the fragment is detached, so the rebuild is skipped there while
        // the saved setting stays on.
        fragment.activity?.let { EasingCurveFragment.FACTORY(fragment, it) }
    }
}
