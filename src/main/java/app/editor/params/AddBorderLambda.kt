/*
 * Appends a copy of the given decoration to an element's borders, under a fresh border id.
 */
package app.editor.params

import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

import kotlin.jvm.internal.Lambda

class AddBorderLambda(private val decoration: KeyableEdgeDecoration) : Lambda<SceneElement>(2), Function2<Scene, SceneElement, SceneElement> {
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement = copyWithAddedBorder(p1, p2)

    fun copyWithAddedBorder(s: Scene, el: SceneElement): SceneElement {
        // New border gets the next id after the highest one in use
        val maxId = el.borders.map { it.borderId }.maxOrNull() ?: 0
        // E.g. ids 1 and 4 give the new border id 5; an empty list gives 1.
        return el.copy(borders = el.borders + decoration.copy(borderId = maxId + 1))
    }
}
