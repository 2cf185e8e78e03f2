/*
 * Element transform that rewrites a Float keyable reached through the lens. The per-time copy is
 * left to KeyableValueCopier.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

class KeyableElementUpdater(private val lens: Lens<SceneElement, Keyable<Float>>, private val fragment: Fragment, private val value: Any?) : Function2<Scene, SceneElement, SceneElement> {
    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // If the lens yields null, the element is returned unchanged.
        return lens.modify(element, KeyableValueCopier(scene, element, fragment, value)) ?: element
    }
}
