/*
 * Draws a square color swatch: a white rounded square, a checkerboard behind translucent colors,
 * the color itself inset on top, and a checker-board drawable over the whole square. Setting
 * `color` forwards the value to the attached `colorWidget` and redraws, so the swatch and the
 * picker stay in step.
 */
package com.prinovo.app.motion.activities.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget

class ColorView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    var colorWidget: ColorPickerWidget? = null
    /**
     * Assigning the current value returns early, so `colorWidget.setColor` and `invalidate` run
     * only on a real change.
     */
    var color: Int = Color.RED
        set(value) {
            if (field == value) return
            field = value
            colorWidget?.setColor(value);
            invalidate()
        }

    val paint = Paint()
    val padding = resources.getDimensionPixelSize(R.dimen.padding_small).toFloat()
    /**
     * Side length of the drawn square: the bar height minus the small padding.
     */
    val size = resources.getDimensionPixelSize(R.dimen.cv_hbar_height).toFloat() - resources.getDimensionPixelSize(R.dimen.padding_small)
    var inset = resources.getDimensionPixelSize(R.dimen.color_view_inset).toFloat()
    var round = resources.getDimensionPixelSize(R.dimen.color_view_round).toFloat()
    var edge = resources.getDimensionPixelSize(R.dimen.color_view_edge).toFloat()
    private val alphaBg: Bitmap by lazy {
        // Checkerboard tile shown behind translucent colors
        val cell = edge.toInt()
        val tile = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888)
        val tileCanvas = Canvas(tile)
        tileCanvas.drawColor(Color.WHITE)
        val tilePaint = Paint()
        tilePaint.color = Color.LTGRAY
        tileCanvas.drawRect(0f, 0f, cell.toFloat(), cell.toFloat(), tilePaint)
        tileCanvas.drawRect(cell.toFloat(), cell.toFloat(), cell * 2f, cell * 2f, tilePaint)
        tile
    }

    private val checkerDrawable: Drawable = resources.getDrawable(R.drawable.checker_board, null)

    init {
        // A hardware layer backs the view's drawing.
        setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.reset()
        paint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        // Shifts the origin by half the padding so the square sits off the view's top-left corner.
        canvas.translate(padding / 2, padding / 2)
        canvas.save()
        canvas.drawRoundRect(0f, 0f, size, size, round, round, paint)
        canvas.restore()

        // Only colors with alpha below 255 get the checkerboard, which then shows through the
        // translucent fill drawn next.
        if (Color.alpha(color) < 255) {
            canvas.save()
            val shader = BitmapShader(alphaBg, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            paint.shader = shader
            canvas.drawRoundRect(inset, inset, size - inset, size - inset, round, round, paint)
            canvas.restore()
            // The shader is cleared so the later color fill is not drawn with the checker pattern.
            paint.shader = null
        }
        paint.reset()
        canvas.save()
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawRoundRect(inset, inset, size - inset, size - inset, round, round, paint)
        canvas.restore()
        // Bounds match the full square, not the inset area, so this layer covers the outer white
        // rim too.
        checkerDrawable.bounds = Rect(0, 0, size.toInt(), size.toInt())
        checkerDrawable.draw(canvas)
    }
}
