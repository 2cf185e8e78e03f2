/*
 * Scales one axis of an element. The scene bounds under baseScale give the current width or
 * height, and the raw drag delta is added to it. The ratio of new to old size then multiplies only
 * that axis of baseScale, and the other axis is kept.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.boundsInScene
import com.prinovo.app.motion.scene.coerceAtLeast

internal class UnlockedScaleLambda(val element: SceneElement, val scene: Scene, val baseScale: Vector2D, val startValue: Float, val offset: Float, val scaleWidth: Boolean) {

    operator fun invoke(oldVal: Vector2D): Vector2D {
        val boundsSize = boundsInScene(element, scene).size
        val baseSize = Vector2D(boundsSize.x * baseScale.x, boundsSize.y * baseScale.y)
        // Example: width 200, startValue 30 and offset 10 give a delta of 20, so the width becomes
        // 220 and x scales by 1.1.
        val delta = startValue - offset
        val oldScale: Float
        val newScale = if (scaleWidth) {
            val oldWidth = baseSize.x
            oldScale = oldWidth
            oldWidth + delta
        } else {
            val oldHeight = baseSize.y
            oldScale = oldHeight
            oldHeight + delta
        }
        // A zero old size makes this Float division give Infinity or NaN.
        val scale = if (scaleWidth) {
            Vector2D(newScale / oldScale, 1f)
        } else {
            Vector2D(1f, newScale / oldScale)
        }
        return Vector2D(baseScale.x * scale.x, baseScale.y * scale.y).coerceAtLeast(0.0000001f, 0.0000001f)
    }
}
