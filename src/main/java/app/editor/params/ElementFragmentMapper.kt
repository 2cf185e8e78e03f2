/*
 * Writes a value into whatever float keyable the lens targets inside a scene element, using
 * SceneKeyableCopier.
 */
package app.editor.params

import androidx.fragment.app.Fragment
import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

class ElementFragmentMapper(
    private val lens: Lens<Any, Any>,
    private val fragment: Fragment,
    private val value: Any
) : (Scene, SceneElement) -> SceneElement {

    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // The lens is untyped, so a lens whose target is not a float keyable fails at runtime.
        @Suppress("UNCHECKED_CAST")
        return lens.modify(element) { SceneKeyableCopier(scene, element, fragment, value)(it as Keyable<Float>) } as SceneElement
    }
}
