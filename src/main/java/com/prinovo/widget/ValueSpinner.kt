package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * A horizontal dial: dragging sideways turns it and changes [value] by one step per tick spacing.
 * Ticks scroll under a fixed centre mark; [onSpin] hears every change made by the user (by how
 * much the value changed).
 */
class ValueSpinner(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val tickSpacing = 8f * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var value: Float = 0f
        set(v) {
            val clamped = if (limitRange) v.coerceIn(minValue, maxValue) else v
            if (field == clamped) return
            field = clamped
            invalidate()
        }
    var minValue: Float = 0f
    var maxValue: Float = 100f
    /** When set, [value] stays within [minValue]..[maxValue]. */
    private var limitRange: Boolean = false
    /** Whole values at which a drag sticks (drawn as longer ticks). */
    private var snapTicks: List<Int> = emptyList()
    private var showZeroLine: Boolean = false
    private var onSpin: ((Float) -> Unit)? = null
    private var onStartTrackingTouch: (() -> Unit)? = null
    private var onStopTrackingTouch: (() -> Unit)? = null

    var trackingTouch = false
        private set
    private var lastX = 0f
    private var downX = 0f
    /** Unsnapped position of the current drag. */
    private var dragValue = 0f

    fun setValue(v: Int) { value = v.toFloat() }
    fun setMinValue(v: Int) { minValue = v.toFloat() }
    fun setMaxValue(v: Int) { maxValue = v.toFloat() }
    fun setOnSpin(listener: (Float) -> Unit) { onSpin = listener }
    fun setLimitRange(limit: Boolean) { limitRange = limit; value = value }
    fun setSnapTicks(ticks: List<Int>) { snapTicks = ticks; invalidate() }
    fun setShowZeroLine(show: Boolean) { showZeroLine = show; invalidate() }
    fun setOnStartTrackingTouch(listener: () -> Unit) { onStartTrackingTouch = listener }
    fun setOnStopTrackingTouch(listener: () -> Unit) { onStopTrackingTouch = listener }

    private fun spin(delta: Float) {
        dragValue += delta
        if (limitRange) dragValue = dragValue.coerceIn(minValue, maxValue)
        var next = dragValue
        val snap = snapTicks.firstOrNull { abs(it - next) < 0.5f }
        if (snap != null) next = snap.toFloat()
        val before = value
        value = next
        if (value != before) onSpin?.invoke(value - before)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                trackingTouch = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!trackingTouch && abs(event.x - downX) > touchSlop) {
                    trackingTouch = true
                    lastX = event.x
                    dragValue = value
                    onStartTrackingTouch?.invoke()
                }
                if (trackingTouch) {
                    // Dragging right turns the dial so that larger values come to the mark.
                    spin((lastX - event.x) / tickSpacing)
                    lastX = event.x
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (trackingTouch) onStopTrackingTouch?.invoke()
                trackingTouch = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val h = height.toFloat()
        paint.color = 0x99FFFFFF.toInt()
        paint.strokeWidth = density
        val first = floor(value - cx / tickSpacing).toInt()
        val last = (value + cx / tickSpacing).roundToInt() + 1
        for (i in first..last) {
            if (limitRange && (i < minValue || i > maxValue)) continue
            val x = cx + (i - value) * tickSpacing
            val long = i % 10 == 0 || i in snapTicks || (showZeroLine && i == 0)
            val len = if (long) h * 0.5f else h * 0.25f
            canvas.drawLine(x, (h - len) / 2f, x, (h + len) / 2f, paint)
        }
        paint.color = 0xFFFFFFFF.toInt()
        paint.strokeWidth = 2 * density
        canvas.drawLine(cx, 0f, cx, h, paint)
    }
}
