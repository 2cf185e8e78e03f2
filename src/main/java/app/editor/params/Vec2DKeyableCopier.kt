/*
 * Vector2D counterpart of KeyableValueCopier. It writes the given value into the keyable at the
 * element's current fractional time, read from the fragment when invoked.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime

class Vec2DKeyableCopier(private val scene: Scene, private val element: SceneElement, private val fragment: Fragment, private val value: Any?) : Function1<Keyable<Vector2D>, Keyable<Vector2D>> {
    override fun invoke(keyable: Keyable<Vector2D>): Keyable<Vector2D> {
        // A value that is not a Vector2D throws ClassCastException at this cast, before the
        // keyable is copied.
        return keyable.copyWithValueForTime(scene, element, SceneHelpers.getElementFractionalTime(fragment), value as Vector2D)
    }
}
