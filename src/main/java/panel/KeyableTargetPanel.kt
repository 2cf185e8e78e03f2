package panel

import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement

/** A panel that edits some of the selected layer's keyable values. */
interface KeyableTargetPanel {
    /** The values the panel was opened for. */
    fun getTargetKeyables(): List<Lens<SceneElement, Keyable<*>>>

    /** Those of them that the selected layer keys. */
    fun getEditedKeyables(): List<Lens<SceneElement, Keyable<*>>>
}
