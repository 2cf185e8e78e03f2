/*
 * Strokes, borders and shadows are held as keyable settings. Size, color, alpha and offset can
 * change over time, beside fixed choices of type, direction, cap, join and stroke ends.
 * valueAtTime samples every keyable at the same time fraction and copies the fixed fields, giving
 * a plain EdgeDecoration for drawing.
 */
package com.prinovo.app.motion.scene

enum class StrokeCap { BUTT, ROUND, SQUARE }

enum class StrokeJoin { MITER, ROUND, BEVEL }

/** The end of an open stroke. */
enum class StrokeEnd { NONE, ARROW, CIRCLE, SQUARE }

/**
 * A stroke, border or drop shadow drawn along an element's edge.
 */
data class KeyableEdgeDecoration(
    val type: EdgeDecorationType = EdgeDecorationType.BORDER,
    val enabled: Boolean = false,
    val direction: EdgeDecorationDirection = EdgeDecorationDirection.CENTERED,
    val size: KeyableFloat = keyable(5f),
    val color: KeyableSolidColor = KeyableSolidColor.WHITE,
    val alpha: KeyableFloat = KeyableFloat.ONE,
    val offset: KeyableVector2D = KeyableVector2D.ZERO,
    val cap: StrokeCap = StrokeCap.BUTT,
    val join: StrokeJoin = StrokeJoin.MITER,
    val strokeStart: StrokeEnd = StrokeEnd.NONE,
    val strokeEnd: StrokeEnd = StrokeEnd.NONE,
    val borderId: Int = 0,
) {
    /** The decoration's values at [time]. */
    fun valueAtTime(time: Float): EdgeDecoration = EdgeDecoration(
        type, enabled, direction, size.valueAtTime(time), color.valueAtTime(time), alpha.valueAtTime(time),
        offset.valueAtTime(time), cap, join, strokeStart, strokeEnd, borderId,
    )

    companion object {
        // Every default taken: a centered border that is not enabled.
        val NO_STROKE = KeyableEdgeDecoration()
        // Enabled keeps its false default, so this preset only sets how a shadow looks once it is
        // switched on.
        val NO_SHADOW = KeyableEdgeDecoration(
            type = EdgeDecorationType.SHADOW,
            direction = EdgeDecorationDirection.OUTSIDE,
            size = keyable(10f),
            color = KeyableSolidColor.BLACK,
            alpha = keyable(0.5f),
            offset = keyable(Vector2D(5f, 5f)),
        )
    }
}

/** A [KeyableEdgeDecoration] at one time. */
data class EdgeDecoration(
    val type: EdgeDecorationType,
    val enabled: Boolean,
    val direction: EdgeDecorationDirection,
    val size: Float,
    val color: SolidColor,
    val alpha: Float,
    val offset: Vector2D,
    val cap: StrokeCap,
    val join: StrokeJoin,
    val strokeStart: StrokeEnd,
    val strokeEnd: StrokeEnd,
    val borderId: Int,
)
