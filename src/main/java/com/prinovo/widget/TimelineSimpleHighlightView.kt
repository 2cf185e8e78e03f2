/*
 * Draws a horizontal timeline: a rounded track across the view's vertical center, a bar for each
 * time range in highlights scaled from totalTime to the view width, and start and end time labels
 * below the track. onDraw layers them as track, then highlights, then labels. All three reuse the
 * one inherited paint, so each step sets its own color before drawing.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.formatTimeMillis
import com.prinovo.widget.StringTableAlt

class TimelineSimpleHighlightView : HighlightsView {
    /**
     * Held in the companion object, so these colors are resolved once and shared by every
     * instance.
     */
    companion object {
        private val labelColor = colorOr(StringTableAlt.decode("", 43), Color.WHITE)
        private val lightHighlightColor = colorOr(StringTableAlt.decode("", 4), TimelineBaseView.colors.markerColor())
        private val darkHighlightColor = colorOr(StringTableAlt.decode("", 34), TimelineBaseView.colors.activeColor())
        private val darkTrackColor = colorOr(StringTableAlt.decode("", 1911), TimelineBaseView.colors.normalColor())
    }

    /**
     * Only the track and highlight colors depend on this; setting it does not invalidate the view,
     * so the change shows on the next draw.
     */
    var darkMode: Boolean = false

    private val density = resources.displayMetrics.density

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Property initializers such as density run before this body, so the text size can use it: 10
     * times density gives 10dp labels.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        val labelPaint = paint

        labelPaint.textSize = density * 10f

        labelPaint.textAlign = Paint.Align.CENTER
        labelPaint.isAntiAlias = true
        labelPaint.typeface = ResourcesCompat.getFont(context, R.font.rajdhani_bold)
    }

    /**
     * Reused by both label measurements so each draw does not allocate a new Rect.
     */
    private val textBounds = Rect()

    private fun drawTimeLabels(canvas: Canvas) {
        val firstTimestamp = StringTableAlt.decode("", 2257)
        val totalTime = this.totalTime

        val lastTimestamp = formatTimeMillis(totalTime.toInt(), StringTableAlt.decode("", 74), false)

        val label = 30f

        // The label baseline sits 30dp below the vertical center, clear of the 6dp-tall track.
        val textY = label * density

        paint.color = labelColor

        // Start label is drawn left-aligned against the view's left edge
        paint.getTextBounds(firstTimestamp, 0, firstTimestamp.length, textBounds)
        canvas.drawText(firstTimestamp, textBounds.right * 0.5f, height * 0.5f + textY, paint)

        // End label is drawn right-aligned against the view's right edge
        paint.getTextBounds(lastTimestamp, 0, lastTimestamp.length, textBounds)
        canvas.drawText(lastTimestamp, width - textBounds.right * 0.5f, height * 0.5f + textY, paint)
    }

    private fun drawTrack(canvas: Canvas) {
        val trackHeight = 3f * density

        paint.color = if (darkMode) darkTrackColor else Color.LTGRAY

        // The bar is 2 × trackHeight (6dp) tall with corner radius trackHeight, which gives fully
        // rounded ends.
        canvas.drawRoundRect(0f, height * 0.5f - trackHeight, width * 1f, height * 0.5f + trackHeight, trackHeight, trackHeight, paint)
    }

    private fun drawHighlights(canvas: Canvas) {
        val halfHeight = 3f * density

        paint.color = if (darkMode) darkHighlightColor else lightHighlightColor

        for ((first, second) in highlights) {
            // Maps a time in totalTime's unit to an x position; e.g. 5000 of 10000 at width 1000
            // gives 500.
            val startX = first * 1f * width / totalTime
            val endX = second * 1f * width / totalTime

            // Each highlight is at least 2 * minHalfWidth wide, centered on its midpoint and kept inside the view
            val center = (startX + endX) / 2
            val minHalfWidth = 3f * density

            // Example with width 1000 and density 2 (minHalfWidth 6): a zero-length range at 500
            // gives left 494 and right 506, and one at 1000 gives left 988 and right 1000, so the
            // bar stays 12px wide at the edge.
            val left = Math.max(0f, Math.min(startX, Math.min(center - minHalfWidth, width * 1f - 2 * minHalfWidth)))
            val right = Math.min(1f * width, Math.max(endX, Math.max(center + minHalfWidth, 2 * minHalfWidth)))

            // Same height and radius as the track, so each highlight exactly covers its stretch of
            // track.
            canvas.drawRoundRect(left, height * 0.5f - halfHeight, right, height * 0.5f + halfHeight, halfHeight, halfHeight, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawTrack(canvas)
        drawHighlights(canvas)

        drawTimeLabels(canvas)
    }
}
