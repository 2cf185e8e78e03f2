package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Draws a layer's keyframes as diamonds along its timeline bar. Times are fractions of the layer's
 * span, placed at (time * [timeScaleFactor] + [timeOffset]) of the width. [keyframeTimes] are the
 * keyframes of the properties being edited; [altKeyframeTimes] the others, drawn dimmed while any
 * property is selected ([keyablePropertiesSelected] > 0). The keyframe being dragged is outlined.
 */
class KeyframeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    var keyframeTimes: List<Float> = emptyList()
    var altKeyframeTimes: List<Float> = emptyList()
    var keyablePropertiesSelected: Int = 0
    var timeScaleFactor: Float = 1f
    var timeOffset: Float = 0f

    private var editKeyframe: Float? = null

    fun setEditKeyframe(time: Float?) {
        editKeyframe = time
    }

    private val density = context.resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.WHITE }
    private val editPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.YELLOW
        strokeWidth = 2f * density
    }
    private val diamond = Path()

    private fun xOf(time: Float): Float = (time * timeScaleFactor + timeOffset) * width

    private fun diamondAt(x: Float, cy: Float, r: Float): Path = diamond.apply {
        reset()
        moveTo(x, cy - r)
        lineTo(x + r, cy)
        lineTo(x, cy + r)
        lineTo(x - r, cy)
        close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        val r = minOf(height / 3f, 5f * density)
        fillPaint.alpha = if (keyablePropertiesSelected > 0) 90 else 255
        for (t in altKeyframeTimes) canvas.drawPath(diamondAt(xOf(t), cy, r), fillPaint)
        fillPaint.alpha = 255
        for (t in keyframeTimes) canvas.drawPath(diamondAt(xOf(t), cy, r), fillPaint)
        editKeyframe?.let { canvas.drawPath(diamondAt(xOf(it), cy, r * 1.4f), editPaint) }
    }
}
