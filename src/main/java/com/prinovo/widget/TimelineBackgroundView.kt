/*
 * Draws a timeline backdrop: a horizontal gradient between the two `colors`, translucent white
 * stripes spaced by frame length across the visible time span, and a top-left triangle when either
 * tag color is visible. onTimelineUpdate stores the span and scale, and redraws only when one of
 * them changes. The gradient shader is cached. Setting `colors` or a size change drops it, so
 * onDraw rebuilds it at the current width.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.logging2.TaggedLog
import app.timeline2.ColorRange
import app.timeline4.TimelineListener
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.toInt
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TimelineBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): View(context, attrs, defStyle), TimelineListener {

    private var startTime: Int = 0
    private var endTime: Int = 0
    private var framesPerHundredSeconds = 0
    private var pixelsPerSecond = 0


    /**
     * The gradient holds both colors, so setting `colors` must clear the cached shader before the
     * redraw, or the old gradient would stay.
     */
    private class ColorsProperty(initialValue: ColorRange, private val view: TimelineBackgroundView) : ObservableProperty<ColorRange>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: ColorRange, newValue: ColorRange) {
            view.shader = null
            view.invalidate()
        }
    }

    /**
     * Tag colors are read fresh on each draw, so a redraw is all that is needed.
     */
    private class TagColorsProperty(initialValue: ColorRange, private val view: TimelineBackgroundView) : ObservableProperty<ColorRange>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: ColorRange, newValue: ColorRange) {
            view.invalidate()
        }
    }

    private val colorsDelegate: ReadWriteProperty<Any?, ColorRange> =
        ColorsProperty(ColorRange(SolidColor.BLUE, SolidColor.LIGHT_GRAY), this)
    private val tagColorsDelegate: ReadWriteProperty<Any?, ColorRange> =
        TagColorsProperty(ColorRange(SolidColor.TRANSPARENT, SolidColor.TRANSPARENT), this)

    var colors: ColorRange by colorsDelegate
    var tagColors: ColorRange by tagColorsDelegate

    private var shader: Shader? = null

    override fun onTimelineUpdate(
        currentTime: Int,
        startTime: Int,
        endTime: Int,
        framesPerHundredSeconds: Int,
        pixelsPerSecond: Int
    ) {
        // currentTime is not compared, so a change in it alone causes no redraw.
        if (this.startTime != startTime || this.endTime != endTime || this.framesPerHundredSeconds != framesPerHundredSeconds || this.pixelsPerSecond != pixelsPerSecond) {
            this.startTime = startTime
            this.endTime = endTime
            this.framesPerHundredSeconds = framesPerHundredSeconds
            this.pixelsPerSecond = pixelsPerSecond
            invalidate()
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    /**
     * Formats start, end, pixels per second and frames per hundred seconds, separated by spaces,
     * for the debug log call in onDraw.
     */
    private class StateDescription(
        private val view: TimelineBackgroundView
    ) : Function0<String> {

        override fun invoke(): String {
            return StringBuilder().apply {
                with(view) {
                    append("")
                    append(startTime)
                    append(' ')
                    append(endTime)
                    append(' ')
                    append(pixelsPerSecond)
                    append(' ')
                    append(framesPerHundredSeconds)
                }
            }.toString()
        }

    }


    override fun onDraw(canvas: Canvas) {
        var s = shader
        if (s == null) {
            // The gradient runs from x 0 to the view width, and CLAMP keeps the end colors beyond
            // that.
            s = LinearGradient(0f, 0f, width.toFloat(), 0f, colors.start.toInt(), colors.end.toInt(), Shader.TileMode.CLAMP)
            shader = s
        }
        paint.color = 0xFFFFFFFF.toInt()
        paint.shader = s
        canvas.drawPaint(paint)
        // The shader is cleared so the stripes use plain white at alpha 0x10 instead of the
        // gradient.
        paint.shader = null
        paint.style = Paint.Style.FILL
        paint.color = 0xFFFFFFFF.toInt()
        paint.alpha = 0x10

        TaggedLog.logDebugObject(this, StateDescription(this))

        // These checks rule out division by a zero span or a zero frame rate.
        if (endTime > startTime && pixelsPerSecond > 0 && framesPerHundredSeconds > 0) {
            // The stride is one frame in time units. For example, 2500 frames per hundred seconds
            // gives 40. Over a span of 4000 at width 1000, pxOffset is 20 / 4000 * 1000 = 5, so
            // one doubling gives a stride of 80 and a 10 px stripe.
            var pxWidth = 100_000.0 / framesPerHundredSeconds
            var pxOffset = (pxWidth / 2) / (endTime - startTime) * width
            // Widen the stripes until each one is at least 10 pixels wide
            while (pxOffset > 0 && pxOffset < 10) {
                // Doubling both values keeps each stripe at half its stride. The pxOffset > 0
                // check stops an endless loop when the width is 0.
                pxWidth *= 2
                pxOffset *= 2
            }

            // i steps through time by the stride, and each left edge is that time scaled to x over
            // the span.
            var i = startTime.toDouble()
            while (i < endTime) {
                val left = ((i - startTime) / (endTime - startTime)) * width
                val right = left + pxOffset

                canvas.drawRect(left.toFloat(), 0f, right.toFloat(), height.toFloat(), paint)
                i += pxWidth
            }
        }

        // Only the start color is drawn, as a right triangle in the top-left corner whose legs are
        // half the view height.
        if (tagColors.start.a > 0 || tagColors.end.a > 0) {
            val t = height / 2f
            paint.color = tagColors.start.toInt()
            path.rewind()
            path.moveTo(0f, t)
            path.lineTo(0f, 0f)
            path.lineTo(t, 0f)
            path.close()
            canvas.drawPath(path, paint)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The width has changed, so the gradient must be rebuilt at the new size.
        shader = null
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
