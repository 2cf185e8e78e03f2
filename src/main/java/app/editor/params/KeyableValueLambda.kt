package app.editor.params

import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$CameraOptionsAdapter$ViewHolder$bind$9$1$1$NullPointerException`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import kotlin.jvm.internal.Lambda

/**
 * Sets [value] on a [Keyable<Float>] at the helper's current time via
 * [copyWithValueForTime], using the captured scene and element. Returns null if
 * the guarded exception is thrown.
 */
internal class KeyableValueLambda(
    private val scene: Scene,
    private val element: SceneElement,
    private val helper: CameraBindingHelper,
    private val value: Float
) : Lambda<Keyable<Float>?>(1), Function1<Keyable<Float>, Keyable<Float>?> {
    override fun invoke(keyable: Keyable<Float>): Keyable<Float>? {
        return try {
            copyWithValueForTime(
                keyable,
                scene,
                element,
                SceneHelpers.getElementFractionalTime(helper),
                value
            )
        } catch (error: `CameraOptionsFragment$CameraOptionsAdapter$ViewHolder$bind$9$1$1$NullPointerException`) {
            null
        }
    }
}
