/*
 * Declares a source of scene-element keyable lenses; the default helpers never read their source,
 * so they always yield zero or an empty list.
 */
package app.timeline2

import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement

interface KeyableSource {
    fun keyables(): List<Lens<SceneElement, Keyable<*>>>

    fun keyableCount(): Int

    fun additionalKeyables(): List<Lens<SceneElement, Keyable<*>>>
}

object KeyableSourceDefaults {

    /**
     * The result stays 0 even when the source has keyables.
     */
    fun defaultKeyableCount(source: KeyableSource?): Int {
        return 0
    }


    fun defaultKeyables(source: KeyableSource?): List<Lens<SceneElement, Keyable<*>>> {
        return listOf()
    }
}
