/*
 * Immutable point position with five flags, all false unless given; equality compares every field.
 */
package app.path

import com.prinovo.app.motion.scene.Vector2D

data class ControlPoint(
    val p: Vector2D,
    val active: Boolean = false,
    val selected: Boolean = false,
    val pivot: Boolean = false,
    val square: Boolean = false,
    val keyed: Boolean = false
)
