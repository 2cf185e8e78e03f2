package app.editor.params

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import keyable.KeyableRef

internal class KeyableLookup(private val element: SceneElement) : (KeyableRef<SceneElement, Keyable<*>>) -> Keyable<*>? {
    override fun invoke(f: KeyableRef<SceneElement, Keyable<*>>): Keyable<*>? {
        return f.get(element)
    }
}
