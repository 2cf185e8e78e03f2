/*
 * Tests with a type check whether an easing is a StepEasing. invoke delegates to isStepEasing,
 * which answers null rather than true or false when the caught exception is raised.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$onViewCreated$9$Exception`
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.easing.StepEasing

internal object StepEasingPredicate : (Easing) -> Boolean? {
    fun isStepEasing(easing: Easing): Boolean? =
        try {
            easing is StepEasing
        } catch (e: `AnimationCurveFragment$onViewCreated$9$Exception`) {
            null
        }

    override operator fun invoke(easing: Easing): Boolean? = isStepEasing(easing)
}
