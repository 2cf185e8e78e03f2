/*
 * Computes a new 3D location from the current one and a 2D drag delta, clamped component by
 * component between min and max. LocationLambda builds one per edit and passes it as the compute
 * function of copyWithComputedValueForTime. The branch depends on whether the fragment's
 * selectedLayerMode view is activated.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import preview.PreviewModes as ElementTransformUtil
import app.timeline2.PreviewState
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.coerceIn

/**
     * Compute next location given a delta, clamped between min and max.
     */
    internal class LocationDeltaLambda(
        private val fragment: ParameterEditFragment,
        private val delta: Vector2D,
        private val min: Vector3D,
        private val max: Vector3D,
        private val scene: Scene,
        private val el: SceneElement
    ) : (Vector3D) -> Vector3D {

        private fun computeLocation(d: Vector3D): Vector3D {
            val isOrbit = ParameterEditFragment.getBinding(fragment).selectedLayerMode.isActivated()
            return if (isOrbit) {
                // In this branch the delta's y is negated onto z and its x is dropped, so a delta
                // of (3, 5) on (1, 2, 10) gives (1, 2, 5) before clamping.
                val v3d = Vector3D(0f, 0f, -delta.y)
                Vector3D(d.x + v3d.x, d.y + v3d.y, d.z + v3d.z).coerceIn(min, max)
            } else {
                val timeMs = SceneHelpers.getFragmentCurrentTime(fragment)
                // With no scene holder, PreviewState.DEFAULT is used.
                val previewState = SceneHelpers.getFragmentSceneHolder(fragment)?.userPreviewMode
                    ?: PreviewState.DEFAULT
                // The delta is passed through applyElementTransform with the scene, element and
                // current time, not added raw.
                val v2 = ElementTransformUtil.applyElementTransform(
                    delta,
                    scene,
                    el,
                    timeMs,
                    previewState,
                    isExport = false
                )

                // Only x and y move here, and z is kept.
                Vector3D(d.x + v2.x, d.y + v2.y, d.z)
                    .coerceIn(min, max)
            }
        }

        override fun invoke(p1: Vector3D): Vector3D {
            return computeLocation(p1)
        }
    }
