/*
 * Maps a keyable vector to a copy that holds a value for the editor's current fractional element
 * time. The scene, the element and the offset are passed along to copyWithValueForTime. If
 * ArrayOutOfBoundsTransformException is thrown, the function returns null.
 */
package app.editor.params

import app.motion.time.getElementFractionalTime
import com.prinovo.app.motion.activities.edit.fragments.ArrayOutOfBoundsTransformException
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime

internal class KeyableCopyFunction(
    private val scene: Scene,
    private val element: SceneElement,
    private val editor: EffectsEditor,
    private val offset: Vector2D
) : (Keyable<Vector2D>) -> Keyable<Vector2D>? {
    override fun invoke(keyable: Keyable<Vector2D>): Keyable<Vector2D>? {
        return try {
            keyable.copyWithValueForTime(
                scene,
                element,
                editor.getElementFractionalTime(),
                offset
            )
        } catch (e: ArrayOutOfBoundsTransformException) {
            null
        }
    }
}
