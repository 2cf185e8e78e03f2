/*
 * Wraps a fixed 2D offset as a function that returns its argument shifted by that offset.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector2D

/**
 * Add [offset] to the provided vector.
 */
class OffsetAddFunction(private val offset: Vector2D) : (Vector2D) -> Vector2D {
    override fun invoke(value: Vector2D): Vector2D = addOffset(value)

    fun addOffset(value: Vector2D): Vector2D =
        Vector2D(value.x + offset.x, value.y + offset.y)
}
