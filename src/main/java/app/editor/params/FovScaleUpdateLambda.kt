package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$onViewCreated$5$IOException`
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import kotlin.jvm.internal.Lambda

/**
 * Sets the camera FOV of an element to [scale] / 10 at the helper's current time,
 * using [copyWithComputedValueForTime]. Returns null if the guarded exception is thrown.
 */
internal class FovScaleUpdateLambda(
    private val helper: CameraBindingHelper,
    private val scale: Int
) : Lambda<SceneElement?>(2), Function2<Scene, SceneElement, SceneElement?> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try {
            val cameraProperties = element.cameraProperties
            val updatedFov = copyWithComputedValueForTime(
                element.cameraProperties.fov,
                scene,
                element,
                SceneHelpers.getElementFractionalTime(helper),
                { fov: Float -> ScaledFloatLambda(scale)(fov) ?: fov }
            )
            // Replace only the fov field of the camera properties.
            val newCameraProperties = cameraProperties.copy(fov = updatedFov as KeyableFloat)
            element.copy(cameraProperties = newCameraProperties)
        } catch (error: `CameraOptionsFragment$onViewCreated$5$IOException`) {
            null
        }
    }
}
