/*
 * A function that takes a keyable quaternion and returns a copy holding the stored quaternion at
 * the editor's current fractional time for the element in the scene. The time is read on each
 * call, not at construction.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime
import app.motion.time.SceneHelpers

internal class KeyableQuaternionUpdater(
    private val scene: Scene,
    private val element: SceneElement,
    private val receiver: EffectsEditor,
    private val quaternion: Quaternion
) : (Keyable<Quaternion>) -> Keyable<Quaternion> {
    override fun invoke(p1: Keyable<Quaternion>): Keyable<Quaternion> {
        return p1.copyWithValueForTime(
            scene,
            element,
            SceneHelpers.getElementFractionalTime(receiver),
            quaternion
        )
    }
}
