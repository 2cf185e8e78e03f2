/*
 * Draws a speech-bubble hint: a filled rounded rectangle with a bold, single-line label centered
 * inside, pinned to the view's right edge, with a downward triangular pointer beneath it. All the
 * work happens in onDraw. It measures the label, shrinks the font until the label plus side
 * padding fits the maximum width, and sizes the bubble from the result. It then draws the
 * rectangle, the text and the pointer, in that order, in one shifted coordinate space.
 */
package com.prinovo.app.motion.activities.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.prinovo.app.motion.R

class TryIcon(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    class IOException : RuntimeException()

    private val fillColor = this.resources.getColor(R.color.black_0_3, context.theme)
    /**
     * Configured in init and shared by the bubble rectangle and the pointer, so both always get
     * the same fill.
     */
    private val fillPaint = Paint()
    private val label: String = this.resources.getString(R.string.hint_try)
    private val textSize = this.resources.getDimensionPixelSize(R.dimen.tip_icon_text_size).toFloat()
    private val textPaint = TextPaint()
    private val textColor = this.resources.getColor(R.color.white, context.theme)
    private val padding = this.resources.getDimensionPixelSize(R.dimen.tip_icon_padding).toFloat()
    private val tipWidth = this.resources.getDimensionPixelSize(R.dimen.tip_icon_tip_width).toFloat()
    private val tipHeight = this.resources.getDimensionPixelSize(R.dimen.tip_icon_tip_height).toFloat()
    private val sidePadding = this.resources.getDimensionPixelOffset(R.dimen.tip_text_horizontal_padding)
    private val minWidth = this.resources.getDimensionPixelOffset(R.dimen.tip_non_text_min_width)
    private val maxWidth = this.resources.getDimensionPixelOffset(R.dimen.tip_max_width)

    /**
     * Corner radius of the bubble, read on every draw; assigning it does not call invalidate, so a
     * new value shows on the next redraw.
     */
    var round: Float = this.resources.getDimensionPixelSize(R.dimen.large_round).toFloat()
        set(value) {
            try {
                field = value
            } catch (ex: IOException) {
            }
        }

    init {
        this.fillPaint.isAntiAlias = true
        this.fillPaint.color = this.fillColor
        this.fillPaint.style = Paint.Style.FILL
        this.textPaint.isAntiAlias = true
        this.textPaint.typeface = Typeface.DEFAULT_BOLD
        this.textPaint.color = this.textColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The loop below lowers textPaint.textSize, so each draw starts again from the configured
        // size.
        textPaint.textSize = textSize
        var textLength = textPaint.measureText(label)
        var tipPaddingRight: Int
        // Shrink the text until it fits within the maximum width
        while ((textLength.toInt() + 2 * sidePadding) > maxWidth){
            textPaint.textSize = textPaint.textSize - 1
            textLength = textPaint.measureText(label)
            tipPaddingRight = textLength.toInt()
        }
        tipPaddingRight = textLength.toInt()
        // Layout width is the truncated measured width, and any text that still overflows one line
        // is cut with an ellipsis at the end.
        val sl = StaticLayout.Builder
            .obtain(label, 0, label.length, textPaint, tipPaddingRight)
            .setMaxLines(1)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()
        val realTipPaddingRight: Int
        // Bubble width is the larger of text plus both side paddings and minWidth, for example a
        // 100 px text with sidePadding 16 gives 132, raised to 150 if minWidth is 150.
        if (minWidth < tipPaddingRight + 2 * sidePadding) {
            realTipPaddingRight = tipPaddingRight + 2 * sidePadding
        } else {
            realTipPaddingRight = minWidth
        }
        // The bubble stops tipHeight above the bottom so the pointer fits below it.
        val realTipPaddingBottom = (height - tipHeight)

        // Shifts the origin so the bubble's right edge meets the view's right edge; every later
        // draw uses these coordinates.
        canvas.translate((width - realTipPaddingRight).toFloat(), 0f)
        canvas.save()
        canvas.drawRoundRect(0F, 0F, realTipPaddingRight.toFloat(), realTipPaddingBottom.toFloat(), round, round, fillPaint)
        canvas.restore()

        canvas.save()
        // Centers the text layout in the bubble both ways, using integer division horizontally.
        canvas.translate(((realTipPaddingRight - sl.width) / 2).toFloat(), ((realTipPaddingBottom - sl.height) / 2).toFloat())
        sl.draw(canvas)
        canvas.restore()

        canvas.save()
        val tipPath = Path()
        tipPath.reset()
        // Pointer starts at 70% of bubble width on its bottom edge, spans tipWidth, and its apex
        // lies halfway across, tipHeight lower, for example width 200 and tipWidth 20 gives a base
        // from 140 to 160 and an apex at 150.
        tipPath.moveTo(realTipPaddingRight * 0.7F, realTipPaddingBottom.toFloat())
        tipPath.lineTo(realTipPaddingRight * 0.7F + this.tipWidth, realTipPaddingBottom.toFloat())
        tipPath.lineTo(realTipPaddingRight * 0.7F + this.tipWidth - this.tipWidth / 2F, realTipPaddingBottom + tipHeight)
        tipPath.moveTo(realTipPaddingRight * 0.7F, realTipPaddingBottom.toFloat())
        tipPath.close()
        canvas.drawPath(tipPath, fillPaint)
        canvas.restore()
    }
}
