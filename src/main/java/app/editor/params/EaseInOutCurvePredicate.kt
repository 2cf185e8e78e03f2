/*
 * Answers true when an easing equals the EASE_IN_OUT preset or is any CubicBezierEasing, and false
 * for every other easing type. invoke forwards to isEaseInOut, which yields null when the caught
 * exception is raised.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$onViewCreated$4$Exception`
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.Easing

internal object EaseInOutCurvePredicate : (Easing) -> Boolean? {
    fun isEaseInOut(easing: Easing): Boolean? =
        try {
            easing == CubicBezierEasing.EASE_IN_OUT || easing is CubicBezierEasing
        } catch (e: `AnimationCurveFragment$onViewCreated$4$Exception`) {
            null
        }

    override operator fun invoke(easing: Easing): Boolean? = isEaseInOut(easing)
}
