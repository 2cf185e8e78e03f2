/*
 * Draws each highlight as a full-height rectangle whose edges are its start and end times scaled
 * onto the view width by totalTime. Color and alpha live in fields and are pushed into the
 * inherited paint, which onDraw uses for every rectangle.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

class ThumbnailTimelineHighlightView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) : HighlightsView(context, attributeSet, defStyle) {
    private var color: Int = Color.GREEN
    private var alpha: Int = 255

    init {
        paint.color = color
        paint.alpha = alpha
    }

    fun setColor(color: Int) {
        if (this.color != color) {
            this.color = color
            paint.color = color
            // Alpha is reapplied because assigning paint.color also overwrites the paint's alpha
            // with the color's own alpha.
            paint.alpha = alpha
        }
    }

    fun getColor(): Int {
        return color
    }

    fun setAlpha(alpha: Int) {
        if (this.alpha != alpha) {
            this.alpha = alpha
            paint.alpha = alpha
        }
    }

    fun getHighlightAlpha(): Int {
        return alpha
    }


    override fun onDraw(canvas: Canvas) {
        for (highLight in highlights) {
            // For example, time 500 of totalTime 2000 on a 400-pixel-wide view gives x = 100.
            val startX = (highLight.first.toFloat() * width * 1f) / (totalTime * 1f)
            val endX = (highLight.second.toFloat()  * width * 1f) / (totalTime * 1f)
            canvas.drawRect(startX, 0f,  endX, height.toFloat(), paint);
        }
    }
    open class ArrayOutOfBoundsException: RuntimeException()
}
