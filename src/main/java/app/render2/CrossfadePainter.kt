/*
 * Draws a timed crossfade from one optional painter to another, with each layer scaled by the
 * content scale and centered in the canvas. The clock starts at the first draw, and each draw
 * paints the start layer and then the end layer at alphas set by the elapsed fraction. A state
 * counter is bumped each frame until the fade completes, after which only the end painter is
 * drawn.
 */
package app.render2

import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.math.max

class CrossfadePainter(
    private var startPainter: Painter?,
    private val endPainter: Painter?,
    private val contentScale: ContentScale,
    private val durationMillis: Int,
    private val fadeStart: Boolean,
    private val preferExactIntrinsicSize: Boolean
) : Painter() {
    /** A state object that is incremented with each animation frame. */
    private val frameCount = mutableStateOf(0)

    // -1 means the animation has not started yet.
    private var startTimeMillis = -1L
    private var finished = false

    private val alpha = mutableStateOf(1.0f)

    private val colorFilter = mutableStateOf<ColorFilter?>(null)

    /**
     * Returning true tells Compose that this painter applies the alpha itself, by multiplying it
     * into both layers in onDraw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    /**
     * Takes the larger of each dimension, so a start of 100x50 and an end of 80x120 give 100x120,
     * and a null painter counts as Size.Zero.
     */
    override val intrinsicSize: Size get() {
        val startSize = startPainter?.intrinsicSize ?: Size.Zero
        val endSize = endPainter?.intrinsicSize ?: Size.Zero
        return if (startSize != Size.Unspecified && endSize != Size.Unspecified) {
            Size(
                max(startSize.width, endSize.width),
                max(startSize.height, endSize.height),
            )
        } else if (preferExactIntrinsicSize) {
            // When only one size is known and exact sizes are preferred, that known size is
            // reported.
            when {
                startSize != Size.Unspecified -> startSize
                endSize != Size.Unspecified -> endSize
                else -> Size.Unspecified
            }
        } else {
            Size.Unspecified
        }
    }

    override fun DrawScope.onDraw() {
        val scope = this
        if (finished) {
            scope.drawPainter(endPainter, alpha.value)
            return
        }

        val now = SystemClock.uptimeMillis()
        if (startTimeMillis == -1L) {
            startTimeMillis = now
        }
        // For example, 150 ms into a 300 ms fade gives 0.5, so with alpha 1 the end layer draws at
        // 0.5 and the start layer at 0.5 when fadeStart is set, or at 1 otherwise; the fraction
        // can pass 1, hence the clamp.
        val fraction = (now - startTimeMillis).toFloat() / durationMillis
        val endAlpha = fraction.coerceIn(0f, 1f) * alpha.value
        val startAlpha = if (fadeStart) alpha.value - endAlpha else alpha.value
        finished = fraction >= 1f

        scope.drawPainter(startPainter, startAlpha)
        scope.drawPainter(endPainter, endAlpha)

        if (finished) {
            // The start layer is no longer needed, so it is released.
            startPainter = null
        } else {
            // This state is read and changed during draw, which invalidates the draw and schedules
            // the next frame.
            frameCount.value++
        }
    }

    private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
        if (painter == null || alpha <= 0f) return

        val canvasSize = size
        val srcSize = computeDrawSize(painter.intrinsicSize, canvasSize)
        if (canvasSize != Size.Unspecified && !canvasSize.isEmpty()) {
            // A 200x100 canvas and a 100x100 source give a horizontal inset of 50 on each side,
            // which is undone after drawing.
            val insetWidth = (canvasSize.width - srcSize.width) / 2
            val insetHeight = (canvasSize.height - srcSize.height) / 2
            drawContext.transform.inset(insetWidth, insetHeight, insetWidth, insetHeight)
            with(painter) { draw(srcSize, alpha, colorFilter.value) }
            drawContext.transform.inset(-insetWidth, -insetHeight, -insetWidth, -insetHeight)
        } else {
            with(painter) { draw(srcSize, alpha, colorFilter.value) }
        }
    }

    // Scales the source size with the content scale, or falls back to the destination size
    // when either size is unspecified or empty.
    private fun computeDrawSize(srcSize: Size, dstSize: Size): Size {
        return if (srcSize != Size.Unspecified && !srcSize.isEmpty() && dstSize != Size.Unspecified && !dstSize.isEmpty()) {
            // For example, a 100x50 source in a 200x200 destination with ContentScale.Fit scales
            // by 2 to 200x100.
            srcSize * contentScale.computeScaleFactor(srcSize, dstSize)
        } else {
            dstSize
        }
    }
}
