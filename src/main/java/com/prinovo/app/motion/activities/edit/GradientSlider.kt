package com.prinovo.app.motion.activities.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar whose track shows the colours that its range runs through, left to right.
 */
class GradientSlider(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The track's colours, spread evenly from the start of the range to its end. */
    var colors: IntArray = intArrayOf(0xFF000000.toInt(), 0xFFFFFFFF.toInt())
        set(value) {
            field = value
            invalidate()
        }

    init {
        progressDrawable = null
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val h = height / 4f
        val top = (height - h) / 2f
        trackPaint.shader = if (colors.size > 1) LinearGradient(left, 0f, right, 0f, colors, null, Shader.TileMode.CLAMP) else null
        if (colors.size == 1) trackPaint.color = colors[0]
        canvas.drawRoundRect(left, top, right, top + h, h / 2f, h / 2f, trackPaint)
        super.onDraw(canvas)
    }
}
