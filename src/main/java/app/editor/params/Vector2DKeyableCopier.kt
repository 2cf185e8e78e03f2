/*
 * Function that sets a keyable's value at the element's fractional time. The time is read from the
 * fragment each time it is invoked, not captured at construction. Vector2DUpdater hands it to its
 * lens as the modify step, and the scene and element are passed on for keying.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime

class Vector2DKeyableCopier(
    private val scene: Scene,
    private val element: SceneElement,
    private val fragment: Fragment,
    private val value: Any?
) : (Keyable<Vector2D>) -> Keyable<Vector2D> {
    override fun invoke(keyable: Keyable<Vector2D>): Keyable<Vector2D> {
        // The value may be of any parameter type, so the keyable is handled untyped
        return (keyable as Keyable<Any?>).copyWithValueForTime(scene, element, SceneHelpers.getElementFractionalTime(this.fragment), this.value) as Keyable<Vector2D>
    }
}
