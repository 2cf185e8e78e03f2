package app.editor.params

import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement

/**
 * Finds a keyable from the element using the provided lens accessor.
 */
class ElementKeyableFinder(private val element: SceneElement) : (Lens<SceneElement, Keyable<*>>) -> Keyable<*>? {
    override fun invoke(lens: Lens<SceneElement, Keyable<*>>): Keyable<*>? {
        // A null result means the lens gave no keyable for this element, and callers must handle
        // that case.
        return lens.getOrNull(element)
    }
}
