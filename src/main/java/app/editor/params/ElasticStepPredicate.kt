/*
 * Tests with a plain type check whether an easing is an ElasticStepEasing, subclasses included.
 * invoke forwards to isElasticStep, which returns null instead of a Boolean if the caught
 * exception occurs.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`AnimationCurveFragment$onViewCreated$10$NullPointerException`
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.easing.ElasticStepEasing

internal object ElasticStepPredicate : (Easing) -> Boolean? {
    fun isElasticStep(easing: Easing): Boolean? =
        try {
            easing is ElasticStepEasing
        } catch (e: `AnimationCurveFragment$onViewCreated$10$NullPointerException`) {
            null
        }

    override operator fun invoke(easing: Easing): Boolean? = isElasticStep(easing)
}
