package app.render2

import android.os.SystemClock
import HZ.Jl
import cP.J_2
import cP.T_2
import compose.runtime.tZ
import app.graphics.Ckc
import u.co
import u.vrp
import kotlin.math.max

class CrossfadePainter(
    private var startPainter: Jl?,
    private val endPainter: Jl?,
    private val contentScale: J_2,
    private val durationMillis: Int,
    private val fadeStart: Boolean,
    private val preferExactIntrinsicSize: Boolean
) : Jl() {
    /** A state object that is incremented with each animation frame. */
    private val frameCount = tZ.g(0, null, 2, null)

    // -1 means the animation has not started yet.
    private var startTimeMillis = -1L
    private var finished = false

    private val alpha = tZ.g(1.0f, null, 2, null)

    private val colorFilter = tZ.g<Ckc?>(null, null, 2, null)

    override fun XF(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun h(colorFilter: Ckc?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    override fun f(): Long {
        val startSize = startPainter?.f() ?: co.h.h()
        val endSize = endPainter?.f() ?: co.h.h()
        return if (startSize != co.h.XF() && endSize != co.h.XF()) {
            vrp.XF(
                max(co.b(startSize), co.b(endSize)),
                max(co.g(startSize), co.g(endSize)),
            )
        } else if (preferExactIntrinsicSize) {
            when {
                startSize != co.h.XF() -> startSize
                endSize != co.h.XF() -> endSize
                else -> co.h.XF()
            }
        } else {
            co.h.XF()
        }
    }

    override fun q(scope: l.J_2) {
        if (finished) {
            scope.drawPainter(endPainter, alpha.value)
            return
        }

        val now = SystemClock.uptimeMillis()
        if (startTimeMillis == -1L) {
            startTimeMillis = now
        }
        val fraction = (now - startTimeMillis).toFloat() / durationMillis
        val endAlpha = fraction.coerceIn(0f, 1f) * alpha.value
        val startAlpha = if (fadeStart) alpha.value - endAlpha else alpha.value
        finished = fraction >= 1f

        scope.drawPainter(startPainter, startAlpha)
        scope.drawPainter(endPainter, endAlpha)

        if (finished) {
            startPainter = null
        } else {
            frameCount.value++
        }
    }

    private fun l.J_2.drawPainter(painter: Jl?, alpha: Float) {
        if (painter == null || alpha <= 0f) return

        val canvasSize = h()
        val srcSize = computeDrawSize(painter.f(), canvasSize)
        if (canvasSize != co.h.XF() && !co.f(canvasSize)) {
            val insetWidth = (co.b(canvasSize) - co.b(srcSize)) / 2
            val insetHeight = (co.g(canvasSize) - co.g(srcSize)) / 2
            vhZ().r5().BW(insetWidth, insetHeight, insetWidth, insetHeight)
            painter.J(this, srcSize, alpha, colorFilter.value)
            vhZ().r5().BW(-insetWidth, -insetHeight, -insetWidth, -insetHeight)
        } else {
            painter.J(this, srcSize, alpha, colorFilter.value)
        }
    }

    // Scales the source size with the content scale, or falls back to the destination size
    // when either size is unspecified or empty.
    private fun computeDrawSize(srcSize: Long, dstSize: Long): Long {
        return if (srcSize != co.h.XF() && !co.f(srcSize) && dstSize != co.h.XF() && !co.f(dstSize)) {
            T_2.h(srcSize, contentScale.XF(srcSize, dstSize))
        } else {
            dstSize
        }
    }
}
