/*
 * Sets a keyable 3D vector's value at the editor's keyframe time, packaged as a function so it can
 * be passed wherever a keyable-to-keyable transform is taken.
 */
package app.editor.params

import app.editor.keyframeTime
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime

internal class KeyableValueCopier(
    private val scene: Scene,
    private val element: SceneElement,
    private val editor: EffectsEditor,
    private val value: Vector3D
) : Function1<Keyable<Vector3D>, Keyable<Vector3D>> {
    override fun invoke(keyable: Keyable<Vector3D>): Keyable<Vector3D> {
        // keyframeTime(editor) is read on each call, not at construction, so the copier follows
        // later changes of the editor's time.
        return keyable.copyWithValueForTime(this.scene, this.element, keyframeTime(this.editor), this.value)
    }
}
