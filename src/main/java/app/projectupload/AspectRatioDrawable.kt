/*
 * Draws a rounded frame with a given aspect ratio, centered in the bounds, and can label it with
 * the ratio text or an icon. onBoundsChange works out the frame rectangles and rebuilds three
 * paths, which draw then fills. onStateChange tracks the activated state, which picks the
 * background color and which border path is drawn. The paths stay empty until the first bounds
 * change, so draw shows nothing before bounds are set.
 */
package app.projectupload

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import geometry.fitInsideIntFallback

/**
 * Colors are ARGB ints. A negative baseDimension means the drawable reports no intrinsic size.
 */
class AspectRatioDrawable(private val aspectX:Int, private val aspectY:Int, private val cornerRadius:Float, private val cornerSize:Float, private val borderWidth:Float, private val borderInset:Float, private val baseDimension:Float = -1f, private val drawText:Boolean = false, private val customIcon: Drawable? = null, private val backgroundColor:Int = 0xFF0E1317.toInt(), private val backgroundColorActive:Int = 0xCCFFFFFF.toInt(), private val foregroundColor:Int = 0xFF0E1317.toInt(), private val drawCorner:Boolean = true) :Drawable() {
    override fun draw(canvas: Canvas) {
        paint.color = if(activated) backgroundColorActive else backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawPath(clipPath, paint)
        paint.color = foregroundColor
        paint.style = Paint.Style.FILL

        // When activated, the full border ring is drawn. When not activated, only the corner
        // brackets are drawn, or nothing if drawCorner is false.
        val strokePath = if(activated) {
            activePath
        } else if(drawCorner) {
            outerPath
        } else {
            null
        }

        if(strokePath != null) {
            canvas.drawPath(strokePath, paint)
        }

        if(drawText) {
            // Without a usable aspect ratio the custom icon is shown instead of the ratio text
            if (hasInvalidAspect) {
                customIcon?.let {
                    val w = it.intrinsicWidth
                    val h = it.intrinsicHeight
                    // The icon keeps its intrinsic size and is centered on the content rect;
                    // integer halving can shift it by a pixel.
                    it.setBounds(
                        (contentRect.centerX() - w / 2).toInt(),
                        (contentRect.centerY()- h / 2).toInt(),
                        (contentRect.centerX() + w / 2).toInt(),
                        (contentRect.centerY() + h / 2).toInt()
                    )
                    // An inactive icon is drawn at half opacity.
                    it.alpha = if (activated) 255 else 127
                    it.draw(canvas)
                }
            } else {
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = baseDimension / 3f
                canvas.drawText(
                    "$aspectX:$aspectY",
                    contentRect.centerX(),
                    contentRect.centerY() - paint.ascent() * 0.46f,
                    paint
                )
            }
        }
    }

    /**
     * The shorter side equals baseDimension and the longer side scales by the ratio. With base 90
     * and a 9:16 ratio the height is 160, while 16:9 keeps it at 90.
     */
    override fun getIntrinsicHeight(): Int {
        if(baseDimension < 0f) return -1
        var h = baseDimension
        if(aspectY > aspectX) {
            h *= aspectY
            h /= aspectX
        }
        return h.toInt()
    }

    override fun getIntrinsicWidth(): Int {

        if(baseDimension < 0f) return -1

        var w = baseDimension
        if(aspectX > aspectY) {
            w *= aspectX
            w /= aspectY
        }
        return w.toInt()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isStateful(): Boolean {
        return true
    }

    private var activated = false;


    /**
     * This is computed once at construction and is used both for layout and to choose between icon
     * and text.
     */
    private val hasInvalidAspect = aspectX <= 0 || aspectY <= 0;
    private val contentRect = RectF()
    private val borderRect = RectF()
    private val insetRect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        contentRect.set(bounds)
        contentRect.inset(borderInset,borderInset)

        // A square frame is used when the aspect ratio is not positive
        val fitX = when {
            hasInvalidAspect -> 1
            else -> aspectX
        }
        val fitY = when {
            hasInvalidAspect -> 1
            else -> aspectY
        }

        // The returned pair is used as the frame's pixel width and height, centered on the content
        // rect.
        val (drawWidth, drawHeight) = fitInsideIntFallback(
            fitX, fitY,
            contentRect.width().toInt(), contentRect.height().toInt()
        )

        val cX = contentRect.centerX()
        val cY = contentRect.centerY()
        borderRect.set(cX - drawWidth/2.0f, cY - drawHeight/2.0f,
                       cX + drawWidth/2.0f, cY + drawHeight/2.0f)


        insetRect.set(borderRect)
        // insetRect is the inner edge of the border ring, borderWidth in from the frame.
        insetRect.inset(borderWidth, borderWidth)

        // The paths are rewound on every bounds change so that shapes do not pile up across
        // resizes.
        clipPath.rewind()
        clipPath.addRoundRect(borderRect, cornerRadius, cornerRadius, Path.Direction.CCW)

        outerPath.rewind()
        outerPath.fillType = Path.FillType.WINDING
        outerPath.addRoundRect(borderRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        // The outer shape is counter-clockwise and the inner one clockwise. Under WINDING fill the
        // inner area sums to zero and stays empty, which leaves a ring.
        outerPath.addRoundRect(insetRect, cornerRadius/2f, cornerRadius, Path.Direction.CW)
        activePath.rewind()
        // The copy is taken before the edge rectangles are added, so activePath keeps the unbroken
        // ring.
        activePath.set(outerPath)

        // Each clockwise edge strip cancels the ring's winding along the middle of a side. This
        // removes it and leaves only corner segments of length cornerSize.
        outerPath.addRect(borderRect.left, borderRect.top + cornerSize, borderRect.left + borderWidth, borderRect.bottom - cornerSize, Path.Direction.CW)
        outerPath.addRect(borderRect.right - borderWidth, borderRect.top + cornerSize, borderRect.right, borderRect.bottom - cornerSize, Path.Direction.CW)
        outerPath.addRect(borderRect.left + cornerSize, borderRect.top, borderRect.right - cornerSize, borderRect.top + borderWidth, Path.Direction.CW)
        outerPath.addRect(borderRect.left + cornerSize, borderRect.bottom - borderWidth, borderRect.right - cornerSize, borderRect.bottom, Path.Direction.CW)
    }

    override fun onStateChange(state: IntArray): Boolean {
        val wasActivated = activated;
        // Returning true only when the activated flag actually changes tells the caller to redraw
        // just then.
        val isActivated = state.contains(android.R.attr.state_activated);

        if(wasActivated != isActivated) {
            activated = isActivated
            return true;
        }
        return false;
    }

    private var alpha: Int = 255
    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    private var colorFilter: ColorFilter? = null
    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    private val clipPath = Path()
    private val outerPath = Path()
    private val activePath = Path()

    /**
     * One shared paint is used throughout; draw resets its color and style before each fill.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG);
}
