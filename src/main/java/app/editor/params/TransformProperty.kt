/*
 * Reads an element's keyable transform through a single accessor.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.SceneElement

internal object TransformProperty {
    fun get(el: SceneElement): KeyableTransform = el.transform
}
