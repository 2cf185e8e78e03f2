/*
 * Draws outlined text by drawing it twice. The first pass strokes the glyphs in a dark color at a
 * small dimension width. The second pass fills them in an inverse color on top. The colors and the
 * width are read from resources at construction.
 */
package com.prinovo.widget

import com.prinovo.app.motion.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class OutlineTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    val strokeWidth: Int
    val strokeColor: Int
    val textColor: Int

    init{
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.tiny_element_spacing)
        strokeColor = context.resources.getColor(R.color.textColorPrimaryDark, context.theme)
        textColor = context.resources.getColor(R.color.textColorPrimaryInverse, context.theme)

        applyAttributes(context, attrs, 0)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        if(canvas==null) return

        textColors

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        // setTextColor sets the color used by the next super.onDraw. The fill pass then covers the
        // inner half of the stroke, leaving only the dark outer rim visible.
        setTextColor(strokeColor)
        super.onDraw(canvas)

        paint.style = Paint.Style.FILL
        setTextColor(textColor)
        super.onDraw(canvas)
    }
}
