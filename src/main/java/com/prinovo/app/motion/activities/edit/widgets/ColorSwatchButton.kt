package com.prinovo.app.motion.activities.edit.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * A button that shows a colour as a round swatch: the colour of the layer that its [ColorPickerWidget]
 * edits. Setting the colour sets the widget's too, so the field opens on it.
 */
class ColorSwatchButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var widget: ColorPickerWidget? = null

    var color: Int = Color.WHITE
        private set

    fun setColorWidget(widget: ColorPickerWidget) {
        this.widget = widget
        widget.setColor(color)
    }

    fun setColor(value: Int) {
        color = value
        widget?.setColor(value)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = color
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }
}
