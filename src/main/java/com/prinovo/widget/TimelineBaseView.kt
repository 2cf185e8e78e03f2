package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Base of the timeline's bar views: draws the track, then the thumb with its time label, and is
 * "dragging" while a finger is down on it or while its owner says so, which subclasses show in their colours.
 */
abstract class TimelineBaseView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) :
    View(context, attributeSet, defStyle) {

    /** The bar colours, idle and while dragged. */
    object colors {
        fun normalColor(): Int = Color.parseColor("#FF3A3A3C")
        fun activeColor(): Int = Color.parseColor("#FF0A84FF")
        fun markerColor(): Int = Color.parseColor("#FF8E8E93")
        fun activeMarkerColor(): Int = Color.WHITE
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.density
    }
    private val textRect = Rect()
    private var dragging = false

    fun getPaint(): Paint = paint
    fun getDensity(): Float = resources.displayMetrics.density
    fun getTextRect(): Rect = textRect
    fun getDragging(): Boolean = dragging
    fun setDragging(value: Boolean) {
        if (dragging == value) return
        dragging = value
        invalidate()
    }
    fun getTimeTextHorizontalPadding(): Float = 6 * getDensity()
    /** The time label box spans from this far above the centre line ... */
    fun getTimeTextOffsetMax(): Float = 26 * getDensity()
    /** ... to this far above it. */
    fun getTimeTextOffsetMin(): Float = 8 * getDensity()
    fun getCornerRadius(): Float = 4 * getDensity()
    /** Height of the track, centred vertically. */
    fun getTotalHeight(): Float = 14 * getDensity()

    protected abstract fun drawTrack(canvas: Canvas)
    protected abstract fun drawThumb(canvas: Canvas)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawThumb(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { dragging = true; invalidate() }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { dragging = false; invalidate() }
        }
        return super.onTouchEvent(event) || dragging || event.actionMasked == MotionEvent.ACTION_UP
    }
}
