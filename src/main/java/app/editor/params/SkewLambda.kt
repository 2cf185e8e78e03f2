/*
 * Returns a copy of a scene element whose transform skew is recomputed at the element's fractional
 * time for the fragment's current time. The value comes from RadianSkewLambda, so the captured
 * skew in degrees replaces the existing value. It is converted to radians, and any component under
 * 0.01 radian is snapped to zero.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.fractionalTime

/**
     * Apply skew to scene element via copyWithComputedValueForTime.
     */
    internal class SkewLambda(
        private val fragment: ParameterEditFragment,
        private val skew: Vector2D
    ) : (Scene, SceneElement) -> SceneElement {

        private fun withSkew(scene: Scene, el: SceneElement): SceneElement {
            return el.copy(
                transform = el.transform.copy(
                    skew = el.transform.skew.copyWithComputedValueForTime(
                        scene = scene,
                        element = el,
                        timeSeconds = el.fractionalTime(SceneHelpers.getFragmentCurrentTime(fragment)),
                        compute = RadianSkewLambda(skew)
                    )
                )
            )
        }

        override fun invoke(p1: Scene, p2: SceneElement): SceneElement {
            return withSkew(p1, p2)
        }
    }
