/*
 * Returns a copy of the element whose drop shadow has the given enabled flag, leaving other
 * settings unchanged.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

import kotlin.jvm.internal.Lambda

class DropShadowToggleLambda(private val enabled: Boolean) : Lambda<SceneElement>(2), Function2<Scene, SceneElement, SceneElement> {
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement = copyWithDropShadow(p1, p2)

    fun copyWithDropShadow(s: Scene, el: SceneElement): SceneElement {
        // Only enabled changes; the shadow's other values carry over.
        val ds = el.dropShadow.copy(enabled = enabled)
        return el.copy(dropShadow = ds)
    }
}
