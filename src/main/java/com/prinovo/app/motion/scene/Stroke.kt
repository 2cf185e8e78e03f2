package com.prinovo.app.motion.scene

/**
 * A single drawing stroke.
 * @param points: List of stroke points composing this stroke
 * @param color: Stroke color
 * @param tool: Drawing tool used for this stroke
 * @param width: Stroke width
 */
data class Stroke(
    val points: List<StrokePoint>,
    val color: SolidColor,
    val tool: DrawingTool,
    val width: Float
) {
    companion object {
        /**
         * Has no points; its white pen at width 10 stays in any copy() that only sets points.
         */
        val EMPTY = Stroke(emptyList(), SolidColor.WHITE, DrawingTool.PEN, 10f)
    }
}
