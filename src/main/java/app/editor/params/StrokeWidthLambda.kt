/*
 * Returns a copy of the element whose stroke size is set from an integer width scaled down by 100.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.keyable

import kotlin.jvm.internal.Lambda

class StrokeWidthLambda(private val width: Int) : Lambda<SceneElement>(2), Function2<Scene, SceneElement, SceneElement> {
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement = copyWithStrokeWidth(p1, p2)

    fun copyWithStrokeWidth(s: Scene, el: SceneElement): SceneElement {
        // Dividing by 100.0f keeps the fraction, e.g. 250 becomes 2.5f rather than 2.
        val up = el.stroke.copy(size = keyable(width / 100.0f))
        return el.copy(stroke = up)
    }
}
