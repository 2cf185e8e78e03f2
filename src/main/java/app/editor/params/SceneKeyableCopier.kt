/*
 * Copies a float keyable with the given value set at the element's current fractional time, taking
 * that value untyped.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime

class SceneKeyableCopier(
    private val scene: Scene,
    private val element: SceneElement,
    private val fragment: Fragment,
    private val value: Any
) : (Keyable<Float>) -> Keyable<Float> {

    override fun invoke(keyable: Keyable<Float>): Keyable<Float> {
        // The Float cast throws for a vector or quaternion value, so this copier fits only
        // float-valued lenses.
        return keyable.copyWithValueForTime(
            scene, element, SceneHelpers.getElementFractionalTime(fragment), value as Float
        )
    }
}
