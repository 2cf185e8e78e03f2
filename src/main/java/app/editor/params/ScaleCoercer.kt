/*
 * Maps a scale vector to one whose x component makes the element's width in the scene grow by
 * factor scene units, while y is kept as it is.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.boundsInScene
import com.prinovo.app.motion.scene.coerceAtLeastAbs
import kotlin.math.absoluteValue

class ScaleCoercer(private val element: SceneElement, private val scene: Scene, private val factor: Float) : (Vector2D) -> Vector2D {
    override fun invoke(p1: Vector2D): Vector2D {
        val size = element.boundsInScene(scene).size
        val widthAtPos = size.x * p1.x.absoluteValue
        val widthAtPlusFactor = widthAtPos + factor
        // For example, a scene width of 100 at x scale 0.5 is 50, and a factor of 10 gives 60 / 50
        // = 1.2, so the x scale becomes 0.6.
        val nextX = widthAtPlusFactor / widthAtPos
        return coerceAtLeastAbs(Vector2D(p1.x * nextX, p1.y * 1.0f), 1e-7f, 1e-7f)
    }
}
