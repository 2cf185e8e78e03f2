/*
 * Adds amount in tenths of a degree, as radians, to a skew vector's x, and snaps x to zero when
 * the sum is under 0.001 in magnitude.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector2D
import kotlin.math.absoluteValue

class SkewOffsetAdder(private val amount: Float) : (Vector2D) -> Vector2D {
    override fun invoke(p1: Vector2D): Vector2D {
        // pi / 1800: tenths of a degree to radians
        val delta = Vector2D(amount * 0.0017453292f, 0.0f)
        val sum = Vector2D(p1.x + delta.x, p1.y + delta.y)
        return if (sum.x.absoluteValue < 0.001f) p1.copy(x = 0.0f) else sum
    }
}
