/*
 * A function object that returns the x component of a Vector2D.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector2D

private object Vector2XGetter : (Vector2D) -> Float {
    override fun invoke(p1: Vector2D): Float = p1.x
}
