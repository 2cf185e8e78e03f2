/*
 * Scales an element uniformly. The larger side of its scene bounds under baseScale grows by delta
 * times factor and is rounded to a whole number. The ratio of the new side to the old one then
 * multiplies both axes of baseScale.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.boundsInScene
import com.prinovo.app.motion.scene.coerceAtLeast
import kotlin.math.roundToInt

internal class RoundedScaleLambda(val element: SceneElement, val scene: Scene, val baseScale: Vector2D, val startValue: Float, val offset: Float, val factor: Float) {

    operator fun invoke(oldVal: Vector2D): Vector2D {
        val boundsSize = boundsInScene(element, scene).size
        val baseSize = Vector2D(boundsSize.x * baseScale.x, boundsSize.y * baseScale.y)
        // On a tie the y size is used.
        val baseLarge = if (baseSize.x > baseSize.y) baseSize.x else baseSize.y
        val delta = startValue - offset
        val newLarge = baseLarge + delta*factor
        // Example: baseLarge 100, delta 3 and factor 1.5 give 104.5, which rounds to 105, so the
        // scale is 1.05.
        val scale = (newLarge).roundToInt() / baseLarge
        return Vector2D(baseScale.x * scale, baseScale.y * scale).coerceAtLeast(0.0000001f, 0.0000001f)
    }
}
