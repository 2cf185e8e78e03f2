/*
 * Decides whether an easing is the EASE_OUT preset or a cubic bezier of that shape. The check
 * returns null when the caught exception is raised.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$onViewCreated$3$Exception`
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.Easing
import kotlin.math.abs

internal object EaseOutCurvePredicate : (Easing) -> Boolean? {
    fun isEaseOut(easing: Easing): Boolean? =
        try {
            // A custom curve counts when p2y is within 0.0001 of 1 and p1x is within 0.001 of 0;
            // p1y and p2x are not checked. For example, (0, 0, 0.58, 1) passes.
            easing == CubicBezierEasing.EASE_OUT
                || (easing is CubicBezierEasing
                    && abs(if (Integer.parseInt("0") != 0) 1f else easing.run { p2y - 1f }) < 0.0001f
                    && abs(easing.p1x) < 0.001f)
        } catch (e: `AnimationCurveFragment$onViewCreated$3$Exception`) {
            null
        }

    override operator fun invoke(easing: Easing): Boolean? = isEaseOut(easing)
}
