/*
 * Applies one scale edit to one element and returns an edited copy rather than changing the input.
 * Each branch builds a helper and passes its invoke to copyWithComputedValueForTime, which sets
 * the keyed value at a time. An element without a locked aspect ratio scales on one axis through
 * UnlockedScaleLambda. A locked camera changes its FOV through FovForScaleLambda. Any other locked
 * element scales uniformly through RoundedScaleLambda.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import com.prinovo.app.motion.scene.fractionalTime

internal class ScaleElementLambda(val fragment: ParameterEditFragment, val sensorSize: Float, val startValue: Float, val offset: Float, val factor: Float, val baseScale: Vector2D, val scaleWidth: Boolean) {

    operator fun invoke(scene:Scene, el: SceneElement): SceneElement {
        // The aspect check runs first, so a camera with an unlocked aspect ratio has its transform
        // scaled, not its FOV.
        return if (!el.transform.lockAspectRatio) {
            // The factor is not passed here, so the delta is applied in raw units.
            val unlockedScaleLambda = UnlockedScaleLambda(el, scene, baseScale, startValue, offset, scaleWidth)
            el.copy(
                transform = el.transform.copy(
                    scale = copyWithComputedValueForTime(
                        el.transform.scale, scene, el, el.fractionalTime(app.motion.time.SceneHelpers.getFragmentCurrentTime(fragment)), unlockedScaleLambda::invoke
                    )
                )
            )
        } else if (el.type == SceneElementType.Camera) {
            // The camera branch takes its time from getElementFractionalTime, while the other
            // branches convert the fragment's current time per element.
            val fovLambda = FovForScaleLambda(el, fragment, sensorSize, startValue, offset, factor)
            el.copy(
                cameraProperties = el.cameraProperties.copy(
                    fov = copyWithComputedValueForTime(
                        el.cameraProperties.fov, scene, el, app.motion.time.SceneHelpers.getElementFractionalTime(fragment), fovLambda::invoke
                    ) as KeyableFloat
                )
            )
        } else {
            val roundedScaleLambda = RoundedScaleLambda(el, scene, baseScale, startValue, offset, factor)
            el.copy(
                transform = el.transform.copy(
                    scale = copyWithComputedValueForTime(
                        el.transform.scale, scene, el, el.fractionalTime(app.motion.time.SceneHelpers.getFragmentCurrentTime(fragment)), roundedScaleLambda::invoke
                    )
                )
            )
        }
    }
}
