package com.prinovo.app.motion.scene

/**
 * Gradient fill definition with a start and an end color.
 *
 * @param type Gradient type (Linear, Radial, Sweep)
 * @param startColor Starting color (at gradient start point)
 * @param endColor Ending color (at gradient end point)
 * @param startLocation Start point of the gradient
 * @param endLocation End point of the gradient
 */
data class GradientFill(
    val type: GradientType,
    val startColor: SolidColor,
    val endColor: SolidColor,
    val startLocation: Vector2D,
    val endLocation: Vector2D
) {
    companion object {
        /**
         * Shared immutable preset; use copy() to change a field instead of building a new fill.
         */
        val DEFAULT = GradientFill(
            type = GradientType.LINEAR,
            startColor = SolidColor.BLACK,
            endColor = SolidColor.WHITE,
            startLocation = Vector2D.ZERO,
            endLocation = Vector2D.ONE
        )
        
        /**
         * Starts at (0.5, 0.5) and ends at Vector2D.ONE, unlike DEFAULT, which starts at
         * Vector2D.ZERO.
         */
        val DEFAULT_SWEEP = GradientFill(
            type = GradientType.RADIAL,
            startColor = SolidColor.BLACK,
            endColor = SolidColor.WHITE,
            startLocation = Vector2D(0.5f, 0.5f),
            endLocation = Vector2D.ONE
        )
        
        /**
         * Same colors and points as DEFAULT_SWEEP; only the type differs.
         */
        val DEFAULT_RADIAL = GradientFill(
            type = GradientType.SWEEP,
            startColor = SolidColor.BLACK,
            endColor = SolidColor.WHITE,
            startLocation = Vector2D(0.5f, 0.5f),
            endLocation = Vector2D.ONE
        )
    }
}
