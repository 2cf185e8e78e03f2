package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import com.prinovo.app.motion.scene.formatTimeMillis

/**
 * The import trimmer's bar: the whole timeline as a track, and over it the selected stretch
 * (start and length in ms) as a box, labelled with its start time.
 */
class TimelineTrimmingBarView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) :
    TimelineBaseView(context, attributeSet, defStyle) {

    private var timelineDurationMillis = 0L
    private var selectionStartMillis = 0L
    private var selectionDurationMillis = 0L

    fun setTimelineDurationMillis(value: Long) { timelineDurationMillis = value; invalidate() }
    fun setSelectionStartMillis(value: Long) { selectionStartMillis = value; invalidate() }
    fun setSelectionDurationMillis(value: Long) { selectionDurationMillis = value; invalidate() }

    private fun xOf(millis: Long): Float =
        if (timelineDurationMillis <= 0) 0f else width * (millis.toFloat() / timelineDurationMillis).coerceIn(0f, 1f)

    override fun drawTrack(canvas: Canvas) {
        getPaint().color = TimelineBaseView.colors.markerColor()
        canvas.drawRect(0f, (height - getTotalHeight()) / 2f, width.toFloat(), (height + getTotalHeight()) / 2f, getPaint())
    }

    override fun drawThumb(canvas: Canvas) {
        val left = xOf(selectionStartMillis)
        val right = xOf(selectionStartMillis + selectionDurationMillis)
        getPaint().color = if (getDragging()) TimelineBaseView.colors.activeColor() else TimelineBaseView.colors.normalColor()
        canvas.drawRoundRect(left, (height - getTotalHeight()) / 2f, right, (height + getTotalHeight()) / 2f,
            getCornerRadius(), getCornerRadius(), getPaint())
        val text = formatTimeMillis(selectionStartMillis.toInt(), "%d:%02d.%02d")
        getPaint().color = Color.WHITE
        canvas.drawText(text, (left + right) / 2f, height / 2f - getTimeTextOffsetMin(), getPaint())
    }
}
