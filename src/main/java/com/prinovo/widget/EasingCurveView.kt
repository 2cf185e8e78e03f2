package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.Easing
import com.prinovo.app.motion.easing.LinearEasing
import kotlin.math.hypot

/**
 * Draws an easing as the curve of its progress (0..1 across, 0..1 up). While [isEditable], a drag
 * moves the nearer of a cubic curve's two control points (a linear easing becomes the cubic through
 * the same line), and [onEasingChanged] hears each new easing.
 */
class EasingCurveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var easing: Easing = LinearEasing
        set(value) {
            field = value
            invalidate()
        }

    var isEditable: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var onEasingChanged: ((Easing) -> Unit)? = null

    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.WHITE }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.rgb(255, 160, 0) }
    private val path = Path()
    private var dragged = 0

    private fun xOf(p: Float) = paddingLeft + p * (width - paddingLeft - paddingRight)
    private fun yOf(p: Float) = height - paddingBottom - p * (height - paddingTop - paddingBottom)
    private fun pOfX(x: Float) = ((x - paddingLeft) / (width - paddingLeft - paddingRight).coerceAtLeast(1)).coerceIn(0f, 1f)
    private fun pOfY(y: Float) = (height - paddingBottom - y) / (height - paddingTop - paddingBottom).coerceAtLeast(1)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        for (i in 0..STEPS) {
            val t = i / STEPS.toFloat()
            if (i == 0) path.moveTo(xOf(t), yOf(easing.apply(t))) else path.lineTo(xOf(t), yOf(easing.apply(t)))
        }
        canvas.drawPath(path, curvePaint)
        val cubic = easing as? CubicBezierEasing ?: return
        if (isEditable) {
            canvas.drawCircle(xOf(cubic.p1x), yOf(cubic.p1y), HANDLE_RADIUS, handlePaint)
            canvas.drawCircle(xOf(cubic.p2x), yOf(cubic.p2y), HANDLE_RADIUS, handlePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEditable || !isEnabled) return super.onTouchEvent(event)
        val cubic = easing as? CubicBezierEasing ?: CubicBezierEasing(1f / 3, 1f / 3, 2f / 3, 2f / 3)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val d1 = hypot(event.x - xOf(cubic.p1x), event.y - yOf(cubic.p1y))
                val d2 = hypot(event.x - xOf(cubic.p2x), event.y - yOf(cubic.p2y))
                dragged = if (d1 <= d2) 1 else 2
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val x = pOfX(event.x)
                val y = pOfY(event.y)
                easing = if (dragged == 1) cubic.copy(p1x = x, p1y = y) else cubic.copy(p2x = x, p2y = y)
                onEasingChanged?.invoke(easing)
            }
        }
        return true
    }

    private companion object {
        const val STEPS = 48
        const val HANDLE_RADIUS = 12f
    }
}
