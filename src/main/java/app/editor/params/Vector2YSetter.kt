/*
 * Returns a copy of the Vector2D with y replaced and x unchanged.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector2D

private object Vector2YSetter : (Vector2D, Float) -> Vector2D {
    override fun invoke(p1: Vector2D, p2: Float): Vector2D = p1.copy(y = p2)
}
