/*
 * Wraps copyWithValueForTime as a function on a vector track, setting the given vector at the
 * fragment's current element time.
 */
package app.editor.params

import app.motion.time.SceneHelpers

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.copyWithValueForTime

class KeyableVectorCopyLambda(
    private val scene: Scene,
    private val element: SceneElement,
    private val fragment: EffectSettingsFragment,
    private val vector: Vector3D
) : Function1<Keyable<Vector3D>, Keyable<Vector3D>?> {
    override fun invoke(keyable: Keyable<Vector3D>): Keyable<Vector3D>? {
        // The time is read on each call rather than at construction, so it reflects the fragment's
        // time when invoked.
        val fractionalTime = SceneHelpers.getElementFractionalTime(fragment)
        return keyable.copyWithValueForTime(scene, element, fractionalTime, vector)
    }
}
