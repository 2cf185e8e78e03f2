/*
 * Wraps another drawable and draws it resized into its own bounds, using Coil's
 * DecodeUtils.computeSizeMultiplier with the given Scale to choose the size factor. onBoundsChange
 * works out a uniform multiplier and a translation, then places the child at its intrinsic size.
 * draw replays these as a canvas translate followed by a scale. Alpha, color filter, tint, level
 * and state are passed through to the child. The child's invalidate and scheduling requests are
 * forwarded upward through this drawable, and start/stop reach the child only when it is
 * Animatable.
 */
package app.ui.drawable

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import coil.decode.DecodeUtils
import coil.size.Scale
import kotlin.math.roundToInt

/**
 * [Drawable] wrapper that scales its [child] into its bounds according to [scaleType].
 */
public class ScaledDrawable
/**
 * @param child Drawable.
 * @param scaleType Scale applied to the [child] drawable.
 */
@JvmOverloads
public constructor(
    private val child: Drawable,
    private val scaleType: Scale
) : Drawable(), Drawable.Callback, Animatable {
    // Uniform multiplier applied on both axes in draw; it stays 1 until bounds are set, and
    // whenever the child has no positive intrinsic size.
    private var scale: Float = 1f
    // The offsets come from the bounds' left and top, so drawing starts at this drawable's origin
    // on the canvas.
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f

    init {
        // Registering as the child's callback sends its invalidate and schedule requests to
        // invalidateDrawable, scheduleDrawable and unscheduleDrawable here, which pass them on to
        // this drawable's own callback.
        child.callback = this
    }

    override fun draw(canvas: Canvas) {
        // Restoring to the saved count in finally keeps the translate and scale off later drawing
        // on the same canvas, even if child.draw throws.
        val saveCount = canvas.save()
        try {
            canvas.translate(offsetX, offsetY)
            canvas.scale(scale, scale)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getAlpha(): Int {
        return child.alpha
    }

    override fun getColorFilter(): ColorFilter? {
        return child.colorFilter
    }

    override fun getIntrinsicHeight(): Int {
        return child.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return child.intrinsicWidth
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return child.opacity
    }

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun isRunning(): Boolean {
        // Returns false for a child that is not Animatable.
        return child is Animatable && child.isRunning
    }

    override fun onBoundsChange(bounds: Rect) {
        val childWidth = child.intrinsicWidth
        val childHeight = child.intrinsicHeight
        // A child without a positive intrinsic width and height cannot be given a multiplier, so
        // the else branch hands it the bounds unchanged.
        if (childWidth > 0 && childHeight > 0) {
            val width = bounds.width()
            val height = bounds.height()
            // Example: a 100x50 child in 200x200 bounds gives 2 with FIT (the smaller of 200/100
            // and 200/50) and 4 with FILL (the larger).
            val scaledScale = DecodeUtils.computeSizeMultiplier(
                childWidth,
                childHeight,
                width,
                height,
                scaleType
            )
            // Half of the space left over after scaling, in bounds units. For a 100x50 child in
            // 200x200 bounds with multiplier 2, left is 0 and top is (200 - 100) / 2 = 50.
            val originLeft = ((width - scaledScale * childWidth) / 2).roundToInt()
            val originTop = ((height - scaledScale * childHeight) / 2).roundToInt()
            // The child keeps its intrinsic size; draw's scale stretches it.
            child.setBounds(
                /* left= */ originLeft,
                /* top= */ originTop,
                /* right= */ originLeft + childWidth,
                /* bottom= */ originTop + childHeight
            )
            offsetX = bounds.left.toFloat()
            offsetY = bounds.top.toFloat()
            scale = scaledScale.toFloat()
        } else {
            // Clearing the offsets and scale makes draw paint the child exactly into these bounds.
            child.bounds = bounds
            offsetX = 0f
            offsetY = 0f
            scale = 1f
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        return child.setLevel(level)
    }

    override fun onStateChange(state: IntArray): Boolean {
        return child.setState(state)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun setTint(tintColor: Int) {
        child.setTint(tintColor)
    }

    override fun setTintBlendMode(blendMode: BlendMode?) {
        DrawableTintHelper.setBlendMode(child, blendMode)
    }

    override fun setTintList(tint: ColorStateList?) {
        child.setTintList(tint)
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        child.setTintMode(tintMode)
    }

    override fun start() {
        if (child is Animatable) {
            child.start()
        }
    }

    override fun stop() {
        if (child is Animatable) {
            child.stop()
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
