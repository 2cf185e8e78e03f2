/*
 * Wraps a keyframe edit as a function over Keyable<Vector3D> so that a lens's modify can apply it.
 * The captured scene and element feed copyWithValueForTime, and the captured vector is written at
 * the editor's current fractional element time.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.getElementFractionalTime

internal class KeyableVector3DUpdate(
    val scene: Scene,
    val element: SceneElement,
    val editor: EffectsEditor,
    val value: Vector3D
) : (Keyable<Vector3D>) -> Keyable<Vector3D> {
    override fun invoke(keyable: Keyable<Vector3D>): Keyable<Vector3D> {
        return keyable.copyWithValueForTime(
            scene, element,
            editor.getElementFractionalTime(), value
        )
    }

}
