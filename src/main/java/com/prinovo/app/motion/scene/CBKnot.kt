package com.prinovo.app.motion.scene

/**
 * Point p with optional curve handles, both NONE unless given.
 */
data class CBKnot(
    val p: Vector2D,
    val curveIn: OptionalVector2D = OptionalVector2D.NONE,
    val curveOut: OptionalVector2D = OptionalVector2D.NONE,
)

/** The knot with its point and handles scaled by [factor]. */
operator fun CBKnot.times(factor: Vector2D): CBKnot = CBKnot(
    p * factor,
    (curveIn as? Vector2D)?.let { it * factor } ?: curveIn,
    (curveOut as? Vector2D)?.let { it * factor } ?: curveOut,
)

/** The knot moved by [offset]; its handles are relative and stay as they are. */
operator fun CBKnot.plus(offset: Vector2D): CBKnot = copy(p = p + offset)
