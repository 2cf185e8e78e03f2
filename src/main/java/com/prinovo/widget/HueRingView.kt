package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A ring of hues; [angle] (degrees, 0..360) is the hue under the marker. Dragging along the ring,
 * once the finger has moved past the touch slop, turns the marker and tells [onAngleChanged].
 */
class HueRingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val touchSlop: Int? by lazy(TouchSlopLambda2(this))
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /** Told the new angle each time the user turns the marker. */
    var onAngleChanged: ((Float) -> Unit?)? = null

    var angle: Float = 0f
        set(value) {
            field = ((value % 360f) + 360f) % 360f
            invalidate()
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && hypot(event.x - downX, event.y - downY) > (touchSlop ?: 0)) dragging = true
                if (dragging) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    angle = Math.toDegrees(atan2((event.y - height / 2f).toDouble(), (event.x - width / 2f).toDouble())).toFloat()
                    onAngleChanged?.invoke(angle)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val thickness = min(width, height) / 8f
        val r = min(width, height) / 2f - thickness / 2f
        ringPaint.strokeWidth = thickness
        ringPaint.shader = SweepGradient(cx, cy, IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }, null)
        canvas.drawCircle(cx, cy, r, ringPaint)
        val a = Math.toRadians(angle.toDouble())
        markerPaint.strokeWidth = thickness / 5f
        canvas.drawCircle(cx + r * cos(a).toFloat(), cy + r * sin(a).toFloat(), thickness / 2f, markerPaint)
    }
}
