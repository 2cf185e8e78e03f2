package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A dial that turns a layer: a drag round its centre changes the angle (degrees) by the angle the
 * finger sweeps, within the minimum and maximum angle; a double tap asks for the keypad.
 */
class RotateView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99FFFFFF.toInt(); style = Paint.Style.STROKE; strokeWidth = 3f }
    private var angle = 0f
    private var minAngle = -360f
    private var maxAngle = 360f
    private var lastTouchAngle = 0f
    private var onAngleChanged: ((Float) -> Unit)? = null
    private var onStartTracking: (() -> Unit)? = null
    private var onStopTracking: (() -> Unit)? = null
    private var onShowKeypad: (() -> Unit)? = null
    private val doubleTaps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean { onShowKeypad?.invoke(); return true }
    })

    fun setAngle(value: Float) { angle = value; invalidate() }
    fun setMinAngle(value: Float) { minAngle = value }
    fun setMaxAngle(value: Float) { maxAngle = value }
    fun setOnAngleChangedListener(listener: (Float) -> Unit) { onAngleChanged = listener }
    fun setOnStartTrackingTouchListener(listener: () -> Unit) { onStartTracking = listener }
    fun setOnStopTrackingTouchListener(listener: () -> Unit) { onStopTracking = listener }
    fun setShowKeypadListener(listener: () -> Unit) { onShowKeypad = listener }

    private fun touchAngle(e: MotionEvent): Float =
        Math.toDegrees(atan2((e.y - height / 2f).toDouble(), (e.x - width / 2f).toDouble())).toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        doubleTaps.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchAngle = touchAngle(event)
                parent?.requestDisallowInterceptTouchEvent(true)
                onStartTracking?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                val now = touchAngle(event)
                // The sweep since the last move, taken the short way round.
                var sweep = now - lastTouchAngle
                if (sweep > 180f) sweep -= 360f
                if (sweep < -180f) sweep += 360f
                lastTouchAngle = now
                val next = (angle + sweep).coerceIn(minAngle, maxAngle)
                if (next != angle) {
                    angle = next
                    invalidate()
                    onAngleChanged?.invoke(angle)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                onStopTracking?.invoke()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = min(width, height) / 2f - 4f
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
        val rad = Math.toRadians(angle.toDouble())
        canvas.drawLine(width / 2f, height / 2f, width / 2f + r * cos(rad).toFloat(), height / 2f + r * sin(rad).toFloat(), paint)
    }
}
