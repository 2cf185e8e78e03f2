/*
 * Function object for use wherever a (Keyable<Vector3D>) -> Keyable<Vector3D> modifier is
 * expected. It returns a copy of the keyable with the captured value set at the owner fragment's
 * current fractional element time.
 */
package app.editor.params

import app.motion.time.getElementFractionalTime
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime

internal class CopyKeyableWithValue(private val scene: Scene, private val element: SceneElement, private val owner: EffectSettingsFragment, private val value: Vector3D) : (Keyable<Vector3D>) -> Keyable<Vector3D> {
    override fun invoke(it: Keyable<Vector3D>) = it.copyWithValueForTime(scene, element, owner.getElementFractionalTime(), value)
}
