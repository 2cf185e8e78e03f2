package com.prinovo.app.motion.scene

/**
 * A cubic spline knot with support for animation of each degree of freedom (position, curve in, curve out).
 */
data class KeyableCBKnot(
    val p:          Keyable<Vector2D>,
    val curveIn:    OptionalKeyableVector2D = OptionalKeyableVector2D.NONE,
    val curveOut:   OptionalKeyableVector2D = OptionalKeyableVector2D.NONE)
