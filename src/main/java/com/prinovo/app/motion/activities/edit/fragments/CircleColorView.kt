/*
 * Draws a color swatch as two concentric filled circles: an outer disc in the selector background
 * color, and an inner disc in the chosen color that is smaller by inset pixels. The visible result
 * is a ring of width inset around the color.
 */
package com.prinovo.app.motion.activities.edit.fragments

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.prinovo.app.motion.R

class CircleColorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val paint = Paint()

    val bgColor = this.resources.getColor(R.color.colorSelector, context.theme)
    val inset = this.resources.getDimensionPixelOffset(R.dimen.circle_color_inset)

    /**
     * Redraws only when the value actually changes, so repeated identical assignments cost
     * nothing.
     */
    var color: Int = Color.WHITE
        set(value) {
            if (field != value) {
                field = value
                this.invalidate()
            }
        }

    class ArrayOutOfBoundsException : RuntimeException();

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        paint.isAntiAlias = true
        paint.color = bgColor
        paint.style = Paint.Style.FILL
        // Both circles are centered in the clip bounds, and the radius is half the clip width, so
        // a non-square view is sized by its width.
        val clipBounds = canvas.clipBounds
        canvas.drawCircle(clipBounds.centerX().toFloat(), clipBounds.centerY().toFloat(), clipBounds.width().toFloat() / 2F, paint)
        paint.color = color
        // The radius is reduced by inset, for example a 40 px wide view with inset 3 gives radii
        // 20 and 17.
        canvas.drawCircle(clipBounds.centerX().toFloat(), clipBounds.centerY().toFloat(), clipBounds.width().toFloat() / 2F - (inset), paint)
    }
}
