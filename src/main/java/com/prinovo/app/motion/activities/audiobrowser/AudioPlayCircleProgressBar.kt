package com.prinovo.app.motion.activities.audiobrowser

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Ring around an audio item's play button: the arc, from the top clockwise, shows how much of the
 * playing clip ([currentDuration] of [totalDuration], in ms) has played.
 */
class AudioPlayCircleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    var totalDuration: Int = 0
        set(value) { field = value; invalidate() }
    var currentDuration: Int = 0
        set(value) { field = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = 2 * resources.displayMetrics.density
        paint.strokeWidth = stroke
        val inset = stroke / 2f
        val fraction = if (totalDuration > 0) (currentDuration.toFloat() / totalDuration).coerceIn(0f, 1f) else 0f
        paint.color = 0x40FFFFFF
        canvas.drawOval(inset, inset, width - inset, height - inset, paint)
        paint.color = Color.WHITE
        canvas.drawArc(inset, inset, width - inset, height - inset, -90f, 360f * fraction, false, paint)
    }
}
