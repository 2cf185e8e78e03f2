/*
 * Draws a timeline scrubber: a narrow vertical bar with three grip markers moves across the width,
 * and a rounded label above it shows the current time. The base view calls drawTrack and
 * drawThumb, which share its paint, text rect, density and dragging state. Each draw picks colors
 * by darkMode first, then by dragging. Setting progress or currentTimeMillis redraws the view only
 * when the value changes.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.prinovo.app.motion.scene.formatTimeMillis
import util.StringDecoder
import kotlin.math.max
import kotlin.math.min

class TimelineVerticalBarView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) : TimelineBaseView(context, attributeSet, defStyle) {

    companion object {
        const val LAYOUT_UNIT = 8
        private val DARK_TRACK_COLOR = colorOr(StringDecoder.decode(3, " E7G0L8"), colors.normalColor())
        private val DARK_ACCENT_COLOR = colorOr(StringDecoder.decode(8, "+;:9?><"), colors.activeColor())
        private val DARK_THUMB_COLOR = colorOr(StringDecoder.decode(93, "~\u001bf\u0005\u0002\u0004\u0005"), Color.WHITE)
    }

    var darkMode: Boolean = false
        get() = field
        set(value) {
            try { field = value } catch (e: Exception) {}
        }


    open class Exception : java.lang.RuntimeException()

    init {
        getPaint().apply { style = Paint.Style.FILL }
    }


    var currentTimeMillis: Long = 1000L
        set(value) {
            // The equality check skips a redraw when the same value is set again.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var progress: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Marker height is 12 dp, scaled by screen density.
     */
    private fun getMarkerHeight(): Float {
        return try { getDensity() * 12f } catch (e: Exception) { 0f }
    }

    /**
     * Bar width is 10 dp, scaled by screen density.
     */
    private fun getVerticalBarWidth(): Float {
        return try { getDensity() * 10f } catch (e: Exception) { 0f }
    }

    override fun drawThumb(canvas: Canvas) {
        val timeMillis = currentTimeMillis.toInt()
        val format = StringDecoder.decode(1505, ",/y76|3<")
        val timeText = formatTimeMillis(timeMillis, format, false)

        getPaint().getTextBounds(timeText, 0, timeText.length, getTextRect())

        // Half the width of the time label box
        var trackWidth = getTextRect().right + 2 * getTimeTextHorizontalPadding()
        trackWidth /= 2
        val thumbMax = getWidth() - trackWidth
        // This puts the label's center over the bar's center. With width 400 and bar width 20,
        // progress 0 gives 10 and progress 1 gives 390.
        val barCenter = progress * (getWidth() - getVerticalBarWidth()) + getVerticalBarWidth() / 2
        // Clamping keeps the whole label box inside the view. With half-width 30 and width 400, a
        // center of 10 becomes 30.
        val thumbX = max(trackWidth, min(thumbMax, barCenter))

        getPaint().color = when {
            darkMode -> DARK_THUMB_COLOR
            getDragging() -> TimelineBaseView.colors.activeColor()
            else -> TimelineBaseView.colors.normalColor()
        }

        // The label box runs from offsetMax to offsetMin above the vertical middle of the view.
        val top = getHeight() * 0.5f - getTimeTextOffsetMax()
        val bottom = getHeight() * 0.5f - getTimeTextOffsetMin()
        canvas.drawRoundRect(thumbX - trackWidth, top, thumbX + trackWidth, bottom, getCornerRadius(), getCornerRadius(), getPaint())

        // Text bounds top is negative for glyphs above the baseline, so adding half of it centers
        // the text vertically in the box.
        val textBaseline = (getTimeTextOffsetMin() + getTimeTextOffsetMax()) / 2 + getTextRect().top / 2

        getPaint().color = when {
            darkMode -> DARK_ACCENT_COLOR
            getDragging() -> TimelineBaseView.colors.normalColor()
            else -> Color.WHITE
        }
        canvas.drawText(timeText, thumbX, getHeight() * 0.5f - textBaseline, getPaint())
    }


    override fun drawTrack(canvas: Canvas) {
        try {

        getPaint().color = when {
            darkMode -> DARK_TRACK_COLOR
            getDragging() -> TimelineBaseView.colors.activeColor()
            else -> TimelineBaseView.colors.normalColor()
        }

        // The bar's left edge runs from 0 to width minus bar width, so the bar stays inside the
        // view at every progress from 0 to 1.
        val barStart = progress * (getWidth() - getVerticalBarWidth())

        val barEnd: Float = progress * (getWidth() - getVerticalBarWidth()) + getVerticalBarWidth()

        canvas.drawRoundRect(barStart, (getHeight() - getTotalHeight()) * 0.5f, barEnd, (getHeight() + getTotalHeight()) * 0.5f, getCornerRadius(), getCornerRadius(), getPaint())

        getPaint().color = when {
            darkMode -> DARK_ACCENT_COLOR
            getDragging() -> TimelineBaseView.colors.activeMarkerColor()
            else -> TimelineBaseView.colors.markerColor()
        }

        // Three grip markers alternating with gaps across the bar width
        val spacing = (barEnd - barStart) / 7

        for (k in 0 until 3) {
            // Markers fill slices 1, 3 and 5 of seven equal slices. For a bar 14 wide, spacing is
            // 2 and the markers span 2–4, 6–8 and 10–12.
            val markerX: Float = barStart + (2 * k + 1) * spacing
            // Each marker is centered vertically and clipped to the view's height.
            val markerTop: Float = max(0f, (getHeight() - getMarkerHeight()) / 2)
            val markerBottom: Float = min(getHeight().toFloat(), (getHeight() + getMarkerHeight()) / 2)
            // A radius of half the marker width gives the markers rounded ends.
            val radius = spacing / 2
            canvas.drawRoundRect(markerX, markerTop, (2 * k + 2) * spacing + barStart, markerBottom, radius, radius, getPaint())
        }

        } catch (e: Exception) {}
    }
}
