package com.prinovo.app.motion.scene

/**
 * Point p with optional curve handles, both NONE unless given.
 */
data class CBKnot(
    val p: Vector2D,
    val curveIn: OptionalVector2D = OptionalVector2D.NONE,
    val curveOut: OptionalVector2D = OptionalVector2D.NONE,
)
