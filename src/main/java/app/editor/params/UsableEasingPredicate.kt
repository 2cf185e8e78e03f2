/*
 * Decides whether an easing is linear or a cubic bezier that traces a straight line. Every other
 * easing type gives false, and invoke returns null if the caught exception occurs.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$onViewCreated$1$Exception`
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.easing.LinearEasing

internal object UsableEasingPredicate : (Easing) -> Boolean? {
    fun isUsableEasing(easing: Easing): Boolean {
        // Both control points must lie on the diagonal y = x, with the second strictly right of
        // the first. For example, (0.25, 0.25, 0.75, 0.75) passes but (0.5, 0.5, 0.5, 0.5) fails.
        val result = when (easing) {
            is LinearEasing -> true
            is CubicBezierEasing -> easing.p1x == easing.p1y
                && easing.p2x == easing.p2y
                && easing.p2x > easing.p1x
            else -> false
        }
        return result
    }

    override operator fun invoke(easing: Easing): Boolean? =
        try {
            isUsableEasing(easing)
        } catch (e: `AnimationCurveFragment$onViewCreated$1$Exception`) {
            null
        }
}
