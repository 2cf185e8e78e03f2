/*
 * Returns a copy of a scene element whose transform location is recomputed at the fragment's
 * element-fractional time. The new value comes from a LocationDeltaLambda built from the drag
 * delta and the min and max bounds. The element, its transform and the location are each rebuilt
 * with copy, so the element passed in is left unchanged.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithComputedValueForTime

/**
     * Apply location delta and update scene element.
     */
    internal class LocationLambda(
        private val fragment: ParameterEditFragment,
        private val min: Vector3D,
        private val max: Vector3D
    ) : (Scene, SceneElement, Vector2D) -> SceneElement {

        private fun withLocation(scene: Scene, el: SceneElement, delta: Vector2D): SceneElement {
            return el.copy(
                transform = el.transform.copy(
                    location = el.transform.location.copyWithComputedValueForTime(
                        scene = scene,
                        element = el,
                        timeSeconds = SceneHelpers.getElementFractionalTime(fragment),
                        compute = LocationDeltaLambda(fragment, delta, min, max, scene, el)
                    )
                )
            )
        }

        override fun invoke(p1: Scene, p2: SceneElement, p3: Vector2D): SceneElement {
            return withLocation(p1, p2, p3)
        }
    }
