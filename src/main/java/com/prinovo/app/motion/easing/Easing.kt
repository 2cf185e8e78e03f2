package com.prinovo.app.motion.easing

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow

/**
 * Maps the progress between two keyframes (0..1) to the blend fraction used for interpolation.
 */
interface Easing {
    fun apply(t: Float): Float

    /** Text form read back by [parseEasing]. */
    fun serializeToString(): String
}

object LinearEasing : Easing {
    override fun apply(t: Float): Float = t
    override fun serializeToString(): String = "linear"
    override fun toString(): String = "LinearEasing"
}

/**
 * CSS-style cubic bezier through (0,0), (p1x,p1y), (p2x,p2y), (1,1).
 */
data class CubicBezierEasing(val p1x: Float, val p1y: Float, val p2x: Float, val p2y: Float) : Easing {

    private fun bx(s: Float) = 3f * (1 - s) * (1 - s) * s * p1x + 3f * (1 - s) * s * s * p2x + s * s * s
    private fun by(s: Float) = 3f * (1 - s) * (1 - s) * s * p1y + 3f * (1 - s) * s * s * p2y + s * s * s

    override fun apply(t: Float): Float {
        if (t <= 0f) return 0f
        if (t >= 1f) return 1f
        // Find the curve parameter whose x is t by bisection; x is monotonic for p1x, p2x in 0..1.
        var lo = 0f
        var hi = 1f
        var s = t
        repeat(40) {
            s = (lo + hi) / 2f
            val x = bx(s)
            if (abs(x - t) < 1e-6f) return by(s)
            if (x < t) lo = s else hi = s
        }
        return by(s)
    }

    override fun serializeToString(): String = "cubicBezier $p1x $p1y $p2x $p2y"

    companion object {
        val EASE_IN = CubicBezierEasing(0.42f, 0f, 1f, 1f)
        val EASE_OUT = CubicBezierEasing(0f, 0f, 0.58f, 1f)
        val EASE_IN_OUT = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
    }
}

/** Holds the start value until the next keyframe, or moves in [steps] equal jumps. */
data class StepEasing(val steps: Int = 1) : Easing {
    override fun apply(t: Float): Float =
        if (t >= 1f) 1f else floor(t * steps) / steps

    override fun serializeToString(): String = "step $steps"
}

/** A step that overshoots and settles back, like a spring released at the keyframe. */
data class ElasticStepEasing(val bounces: Int = 3, val damping: Float = 6f) : Easing {
    override fun apply(t: Float): Float {
        if (t <= 0f) return 0f
        if (t >= 1f) return 1f
        return 1f - (Math.E.pow(-damping.toDouble() * t) * Math.cos(t * bounces * 2 * Math.PI)).toFloat()
    }

    override fun serializeToString(): String = "elasticStep $bounces $damping"
}

/** The easing itself; kept for callers that strip editor-local wrappers before inspecting it. */
val Easing.unwrapLocal: Easing get() = this

/** Reads the text written by [Easing.serializeToString]; unknown text gives [LinearEasing]. */
fun parseEasing(text: String?): Easing {
    val parts = text?.trim()?.split(' ')?.filter { it.isNotEmpty() } ?: return LinearEasing
    return try {
        when (parts.firstOrNull()) {
            "cubicBezier" -> CubicBezierEasing(parts[1].toFloat(), parts[2].toFloat(), parts[3].toFloat(), parts[4].toFloat())
            "step" -> StepEasing(parts[1].toInt())
            "elasticStep" -> ElasticStepEasing(parts[1].toInt(), parts[2].toFloat())
            else -> LinearEasing
        }
    } catch (e: RuntimeException) {
        LinearEasing
    }
}

/** Whether this is one of the advanced easings that need a licence: the step and elastic easings. */
fun Easing.getAdvanced(): Boolean = this is StepEasing || this is ElasticStepEasing
