/*
 * Returns a copy of the element whose stroke uses the given join, and keeps the rest unchanged.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.StrokeJoin

import kotlin.jvm.internal.Lambda

class StrokeJoinLambda(private val join: StrokeJoin) : Lambda<SceneElement>(2), Function2<Scene, SceneElement, SceneElement> {
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement = copyWithStrokeJoin(p1, p2)

    fun copyWithStrokeJoin(s: Scene, el: SceneElement): SceneElement {
        // Only join changes; size and other stroke fields carry over.
        val up = el.stroke.copy(join = join)
        return el.copy(stroke = up)
    }
}
