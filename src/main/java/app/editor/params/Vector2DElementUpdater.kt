/*
 * Updates an element by running a Vector2DKeyableUpdater on the Vector2D keyable that the given
 * lens focuses on.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

//Applies the Vector2D value update to the element through the lens
class Vector2DElementUpdater(private val lens: Lens<SceneElement, Keyable<Vector2D>>, private val fragment: Fragment, private val value: Any?) : (Scene, SceneElement) -> SceneElement {
    /**
     * When the lens modify gives null, the element is returned unchanged and no error is raised.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement =
        lens.modify(element, Vector2DKeyableUpdater(scene, element, fragment, value)) ?: element
}
