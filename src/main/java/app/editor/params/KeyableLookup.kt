/*
 * Binds one layer so that a lens can be applied to it like a function, giving that layer's keyable
 * or null.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import app.lens.Lens

internal class KeyableLookup(private val element: SceneElement) : (Lens<SceneElement, Keyable<*>>) -> Keyable<*>? {
    override fun invoke(f: Lens<SceneElement, Keyable<*>>): Keyable<*>? {
        return f.get(element)
    }
}
