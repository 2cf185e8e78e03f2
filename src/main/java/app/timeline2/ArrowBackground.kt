package app.timeline2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A popup's background: a rounded panel with an arrow on the side of its anchor, half of
 * [arrowOffset] in from the left or right edge as [direction] says (the colour picker passes the
 * arrow's room plus the anchor's width, so the arrow points at the anchor's middle).
 */
class ArrowBackground(private val direction: Direction, context: Context, private val arrowOffset: Int) : Drawable() {

    /** Where the anchor is: the popup opens below or above it, and the arrow sits on that side's left or right. */
    enum class Direction { BELOW_LEFT, ABOVE_LEFT, BELOW_RIGHT, ABOVE_RIGHT }

    private val arrowSize = 12f * context.resources.displayMetrics.density
    private val radius = 8f * context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(48, 48, 52) }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val below = direction == Direction.BELOW_LEFT || direction == Direction.BELOW_RIGHT
        val left = direction == Direction.BELOW_LEFT || direction == Direction.ABOVE_LEFT
        val panel = RectF(b.left.toFloat(), b.top + if (below) arrowSize else 0f, b.right.toFloat(), b.bottom - if (below) 0f else arrowSize)
        canvas.drawRoundRect(panel, radius, radius, paint)
        val x = (if (left) b.left + arrowOffset / 2f else b.right - arrowOffset / 2f).coerceIn(b.left + arrowSize, b.right - arrowSize)
        path.reset()
        if (below) {
            path.moveTo(x - arrowSize, panel.top); path.lineTo(x, b.top.toFloat()); path.lineTo(x + arrowSize, panel.top)
        } else {
            path.moveTo(x - arrowSize, panel.bottom); path.lineTo(x, b.bottom.toFloat()); path.lineTo(x + arrowSize, panel.bottom)
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
