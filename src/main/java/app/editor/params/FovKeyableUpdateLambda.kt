package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$onViewCreated$2$1$1$ParseException`
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithComputedValueForTime
import kotlin.jvm.internal.Lambda

/**
 * Sets the camera FOV of an element to [fovValue] at the helper's current time,
 * using [copyWithComputedValueForTime]. Returns null if the guarded exception is thrown.
 */
internal class FovKeyableUpdateLambda(
    private val helper: CameraBindingHelper,
    private val fovValue: Float
) : Lambda<SceneElement?>(2), Function2<Scene, SceneElement, SceneElement?> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try {
            val camera = element.cameraProperties
            val newFov = copyWithComputedValueForTime(
                element.cameraProperties.fov,
                scene,
                element,
                SceneHelpers.getElementFractionalTime(helper),
                { fov: Float -> ConstantFloatLambda(fovValue)(fov) ?: fov }
            )
            // Create a new CameraProperties replacing only the fov field.
            val updatedCamera = camera.copy(fov = newFov as KeyableFloat)
            element.copy(cameraProperties = updatedCamera)
        } catch (error: `CameraOptionsFragment$onViewCreated$2$1$1$ParseException`) {
            null
        }
    }
}
