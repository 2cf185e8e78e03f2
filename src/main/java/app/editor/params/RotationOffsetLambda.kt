/*
 * Adds degrees times π/1800 to the y component of a 2D vector and leaves x unchanged.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector2D
import kotlin.math.abs

internal class RotationOffsetLambda(val degrees: Float) : (Vector2D) -> Vector2D {
    override fun invoke(pos: Vector2D): Vector2D {
        // 0.0017453292 = π / 1800
        val offset = Vector2D(0f, degrees * 0.0017453292f)
        val temp = Vector2D(pos.x + offset.x, pos.y + offset.y)
        // A sum within 0.001 of zero snaps y to exactly 0.
        return if (abs(temp.y) < 0.001f) {
            pos.copy(y = 0f)
        } else {
            temp
        }
    }
}
