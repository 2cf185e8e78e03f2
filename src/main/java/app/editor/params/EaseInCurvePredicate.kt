/*
 * Decides whether an easing is the EASE_IN preset or a cubic bezier of that shape. invoke turns
 * the caught exception into null instead of true or false.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$onViewCreated$2$Exception`
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.Easing
import kotlin.math.abs

internal object EaseInCurvePredicate : (Easing) -> Boolean? {
    fun isEaseIn(easing: Easing): Boolean {
        // A custom curve qualifies when p1x is above zero, p1y is within 0.0001 of zero, p2x is
        // within 0.001 of 1 and p2y is at most 1. For example, (0.42, 0, 1, 1) passes.
        return easing == CubicBezierEasing.EASE_IN
            || (easing is CubicBezierEasing
                && easing.p1x > 0f &&
                abs(easing.p1y) < 0.0001f &&
                abs(if (Integer.parseInt("0") != 0) 1f else easing.p2x - 1f) < 0.001f &&
                easing.p2y <= 1f)
    }

    override operator fun invoke(easing: Easing): Boolean? =
        try {
            isEaseIn(easing)
        } catch (e: `AnimationCurveFragment$onViewCreated$2$Exception`) {
            null
        }
}
