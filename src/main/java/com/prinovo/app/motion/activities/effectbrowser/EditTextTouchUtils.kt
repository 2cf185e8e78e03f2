/*
 * Lets an EditText treat taps on its end padding as a separate action, and draws a string as a
 * bordered tag bitmap. attachTouchListener wraps the two callbacks in EditTextTouchListener, whose
 * onTouch hands every event to handleTouch. renderTextBitmap reads its sizes and colours from
 * resources, lays the text out on one line and paints it over two stacked rounded rectangles.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.prinovo.app.motion.R

fun EditText.attachTouchListener(
    onRightClicked: (EditText) -> Unit,
    otherClicked: (MotionEvent) -> Unit
) {
    setOnTouchListener(EditTextTouchListener(onRightClicked, this, otherClicked))
}

// A touch inside the end padding (where the trailing drawable sits) counts as a click on it;
// any other touch is passed to otherClicked. The event is always consumed.
private fun handleTouch(
    onRightClicked: (EditText) -> Unit,
    editText: EditText,
    otherClicked: (MotionEvent) -> Unit,
    view: View?,
    event: MotionEvent?
): Boolean {
    if (view is EditText) {
        val eventX = event!!.x
        // totalPaddingEnd includes the trailing compound drawable, so the hit zone starts that far
        // from the right edge: width 400 and totalPaddingEnd 60 give x >= 340. Only ACTION_UP in
        // that zone fires onRightClicked; other actions there reach no callback.
        if (eventX >= (view.width - view.totalPaddingEnd)) {
            if (event.action == MotionEvent.ACTION_UP) {
                onRightClicked(editText)
                return true
            }
        } else {
            otherClicked(event)
        }
    }

    return true
}

fun String.renderTextBitmap(res: Resources): Bitmap {
    val fontSize = res.getDimensionPixelSize(R.dimen.edit_text_font_size)
    val marginToLeftIcon = res.getDimensionPixelSize(R.dimen.margin_ludicrous)
    val padding = res.getDimensionPixelSize(R.dimen.default_padding_large)
    val colorBackground = res.getColor(R.color.text_background, null)
    val colorBorder = res.getColor(R.color.full_black, null)
    val inset = res.getDimensionPixelOffset(R.dimen.inset_param)
    val tagHeight = res.getDimensionPixelOffset(R.dimen.effect_tag_height)
    val rightIconSpace = res.getDimensionPixelSize(R.dimen.icon_and_text_spacing)


    val textPaint = TextPaint()
    textPaint.isAntiAlias = true
    textPaint.color = Color.WHITE
    textPaint.textSize = fontSize.toFloat()
    val layoutWidth = textPaint.measureText(this).toInt()
    val staticLayout = StaticLayout.Builder
        .obtain(this, 0, length, textPaint, layoutWidth)
        .build()
    // Width is the text plus padding on both sides plus a blank strip for the right icon, e.g. 100
    // + 2*16 + 24 = 156; height is fixed at tagHeight whatever the text.
    val bitmapWidth = staticLayout.width + padding * 2 + rightIconSpace
    val bitmapHeight = tagHeight
    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    var frameRect = RectF(canvas.clipBounds)

    frameRect.right = (bitmapWidth - rightIconSpace).toFloat()
    paint.color = colorBorder
    canvas.drawRoundRect(frameRect, padding.toFloat(), padding.toFloat(), paint)
    // The background rectangle is shrunk by inset on each side and drawn over the border, leaving
    // a ring of colorBorder inset pixels thick.
    frameRect = RectF(
        frameRect.left + inset,
        frameRect.top + inset,
        frameRect.right - inset,
        frameRect.bottom - inset
    )
    paint.color = colorBackground
    canvas.drawRoundRect(frameRect, padding.toFloat(), padding.toFloat(), paint)
    // Text starts padding pixels from the left and marginToLeftIcon pixels from the top.
    canvas.translate(padding.toFloat(), marginToLeftIcon.toFloat())
    staticLayout.draw(canvas)

    return bitmap
}

private class EditTextTouchListener(
    private val onRightClicked: (EditText) -> Unit,
    private val editText: EditText,
    private val otherClicked: (MotionEvent) -> Unit
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean
    = handleTouch(onRightClicked, editText, otherClicked, view, event)
}
