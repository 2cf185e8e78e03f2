/*
 * Represents a signed span of time as a nanosecond count in an inline value class. The type
 * parameter S only keeps durations of different S from being mixed. The constructor is private, so
 * values come from the companion factories or from arithmetic on existing durations. All Long
 * arithmetic wraps silently on overflow.
 */
package app.time

import kotlin.math.abs

@JvmInline
value class Duration2<S> private constructor(
    val nanos: Long,
) : Comparable<Duration2<S>> {

    operator fun minus(duration: Duration2<S>): Duration2<S> = Duration2(nanos - duration.nanos)

    override operator fun compareTo(other: Duration2<S>): Int =
        nanos.compareTo(other.nanos)

    override fun toString(): String =
        "Duration(nanos=$nanos)"

    fun toSeconds(): Double = nanos / 1E9
    /**
     * Integer division truncates toward zero, so 1_999_999 ns gives 1 ms and -1_999_999 ns gives
     * -1 ms.
     */
    fun toMillis(): Long = nanos / 1_000_000L
    fun toMicros(): Long = nanos / 1000L
    fun toAbs(): Duration2<S> = Duration2(abs(nanos))

    /**
     * Both sides are converted to seconds first, so 3 s against 2 s gives 1.5; a zero other gives
     * infinity or NaN.
     */
    fun ratio(other: Duration2<S>): Float =
        (toSeconds() / other.toSeconds()).toFloat()

    /**
     * Double to Long conversion truncates toward zero, saturates at the Long limits and turns NaN
     * into 0.
     */
    fun scale(scale: Double): Duration2<S> {
        return Duration2((nanos * scale).toLong())
    }

    /**
     * Only the exact Long.MAX_VALUE produced by infinite() counts; adding to it wraps instead of
     * staying infinite.
     */
    fun isInfinite(): Boolean {
        return nanos == Long.MAX_VALUE
    }

    fun isZero(): Boolean {
        return nanos == 0L
    }

    fun dividedBy(count: Int): Duration2<S> {
        return divided(count.toDouble())
    }

    /**
     * Dividing a positive duration by 0.0 yields an infinite Double, which toLong saturates to
     * Long.MAX_VALUE, so isInfinite() becomes true.
     */
    fun divided(value: Double): Duration2<S> {
        return Duration2((nanos / value).toLong())
    }

    operator fun times(n: Float): Duration2<S> {
        return scale(n.toDouble())
    }

    companion object DurationFactory {

        fun <S> infinite(): Duration2<S> =
            Duration2(Long.MAX_VALUE)

        fun <S> zero(): Duration2<S> = Duration2(0L)

        /**
         * The multiplication overflows silently for inputs beyond about 9.2e12 ms.
         */
        fun <S> fromMillis(millis: Long): Duration2<S> =
            Duration2(millis * 1_000_000L)

        fun <S> fromMicros(micros: Long): Duration2<S> =
            Duration2(micros * 1000L)

        fun <S> fromNanos(nanos: Long): Duration2<S> =
            Duration2(nanos)

        /**
         * Fractions below one nanosecond are truncated, so 1.5 s gives 1_500_000_000 ns.
         */
        fun <S> fromSeconds(seconds: Double): Duration2<S> =
            Duration2((seconds * 1_000_000_000L).toLong())

    }
}
