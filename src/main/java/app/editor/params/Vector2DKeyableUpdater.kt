/*
 * Writes the given value into a Vector2D keyable at the fragment's current element time and
 * returns the updated copy.
 */
package app.editor.params

import app.motion.time.getElementFractionalTime
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime
import androidx.fragment.app.Fragment

//Modifies the Vector2D value at the current time
class Vector2DKeyableUpdater(private val scene: Scene, private val element: SceneElement,  private val fragment: Fragment, private val value: Any?) : (Keyable<Vector2D>) -> Keyable<Vector2D> {
    /**
     * The value is typed Any? but is cast to Vector2D here, so a null or any other type throws
     * only when the updater is invoked.
     */
    override fun invoke(k: Keyable<Vector2D>): Keyable<Vector2D> =
        k.copyWithValueForTime(scene, element, fragment.getElementFractionalTime(), value as Vector2D)
}
