package playback

import app.time.Instant2
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.valueAtTime
import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * The rate at which an item's source media plays in the composition, as a function of item time.
 * Source time is the integral of the speed over item time: at a constant [factor] 2.0 one second
 * of item time covers two seconds of source. With [keyframes], the speed at an item time t is the
 * keyframes' value at t / [spanNanos] (keyframe times are fractions of the item's length).
 */
data class PlaybackSpeed(
    val factor: Double,
    val keyframes: Keyable<Float>? = null,
    val spanNanos: Long = 0L,
) {

    private val constant: Boolean get() = keyframes == null || !keyframes.keyed || spanNanos <= 0L

    private fun speedAt(itemNanos: Double): Double {
        val k = keyframes ?: return factor
        return k.valueAtTime((itemNanos / spanNanos).toFloat()).toDouble()
    }

    /** Source nanoseconds covered by the first [itemNanos] of item time (trapezoid rule when keyed). */
    fun sourceOffset(itemNanos: Double): Double {
        if (constant) return itemNanos * (keyframes?.valueAtTime(0f)?.toDouble() ?: factor)
        if (itemNanos == 0.0) return 0.0
        val steps = ceil(kotlin.math.abs(itemNanos) / (spanNanos.toDouble() / STEPS)).toInt().coerceAtLeast(1)
        val h = itemNanos / steps
        var sum = 0.0
        var prev = speedAt(0.0)
        for (i in 1..steps) {
            val next = speedAt(h * i)
            sum += (prev + next) / 2.0 * h
            prev = next
        }
        return sum
    }

    /** Item nanoseconds needed to cover [sourceNanos] of source: the inverse of [sourceOffset]. */
    fun itemOffset(sourceNanos: Double): Double {
        if (constant) return sourceNanos / (keyframes?.valueAtTime(0f)?.toDouble() ?: factor)
        var lo = 0.0
        var hi = spanNanos.toDouble().coerceAtLeast(1.0)
        if (sourceNanos < 0) { lo = -hi; hi = 0.0 }
        while (sourceOffset(hi) < sourceNanos) { lo = hi; hi *= 2 }
        while (sourceOffset(lo) > sourceNanos) { hi = lo; lo *= 2 }
        repeat(60) {
            val mid = (lo + hi) / 2
            if (sourceOffset(mid) < sourceNanos) lo = mid else hi = mid
        }
        return (lo + hi) / 2
    }

    companion object {
        private const val STEPS = 512

        fun of(factor: Double): PlaybackSpeed = PlaybackSpeed(factor)
    }
}

/** Item time needed to play the source span [sourceTime] (measured from the item's start). */
fun <S> PlaybackSpeed.multiplyAsDouble(sourceTime: Instant2<S>): Instant2<S> =
    Instant2.fromNanos(itemOffset(sourceTime.nanos.toDouble()).roundToLong())

/** Source span, in nanoseconds, played during [itemTime] (measured from the item's start). */
fun <S> PlaybackSpeed.invMultiply(itemTime: Instant2<S>): Long =
    sourceOffset(itemTime.nanos.toDouble()).roundToLong()
