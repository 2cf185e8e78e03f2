/*
 * Builds a text summary of an element's knots read through the lens. The summary starts with a
 * decoded header.
 */
package app.editor.params

import app.lens.Lens
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.SceneElement
import util.StringDecoder

internal class KnotsDescription(val lens:Lens<SceneElement,List<KeyableCBKnot>>, val element:SceneElement) : ()->String {
    override fun invoke(): String {
        return buildString {
            append(StringDecoder.decode(5, ""))
            // Appending the list uses its toString, giving bracketed, comma-separated entries.
            // Keyed knots show their position keyframe times in parentheses, joined with no
            // separator.
            append(lens.get(element).map {
                if (it.p.keyed)  "("+it.p.keyframes.map { it.time }.joinToString("")+")"
                else StringDecoder.decode(-3, "")
            })
        }
    }
}
