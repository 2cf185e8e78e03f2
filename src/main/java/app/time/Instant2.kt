package app.time

import kotlin.math.roundToLong

/**
 * A point in time, stored as a single [Long] field, [nanos].
 * - impossible to call constructor directly; instead, use the companion factory;
 * - use with [TimeRange] to specify precise ranges.
 */
@JvmInline
value class Instant2<S> private constructor(val nanos: Long) : Comparable<Instant2<S>> {

    /**
     * Long arithmetic wraps silently, so adding a positive duration to infinite() gives a negative
     * instant.
     */
    operator fun plus(duration: Duration2<S>): Instant2<S> = Instant2(nanos + duration.nanos)
    operator fun minus(duration: Duration2<S>): Instant2<S> = Instant2(nanos - duration.nanos)
    operator fun minus(instant: Instant2<S>): Duration2<S> = Duration2.fromNanos(nanos - instant.nanos)

    override fun compareTo(other: Instant2<S>): Int =
        nanos.compareTo(other.nanos)

    override fun toString(): String =
        "Time(nanos=$nanos)"

    fun toSeconds(): Double {
        return nanos / 1E9
    }

    fun toMillis(): Long {
        // Rounds to the nearest millisecond through Double: 1_500_000 ns gives 2.
        // Duration2.toMillis truncates instead.
        return (nanos / 1E6).roundToLong()
    }

    fun toMicros(): Long {
        return (nanos / 1000.0).roundToLong()
    }

    companion object InstantFactory {

        fun <S> infinite(): Instant2<S> =
            Instant2(Long.MAX_VALUE)

        fun <S> fromNanos(nanos: Long): Instant2<S> =
            Instant2(nanos)

        /**
         * Overflowing inputs wrap without error.
         */
        fun <S> fromMicros(micros: Long): Instant2<S> =
            Instant2(micros * 1000L)

        fun <S> fromMillis(millis: Long): Instant2<S> =
            Instant2(millis * 1_000_000L)

        /**
         * Truncates toward zero: 1.5 s gives 1_500_000_000 ns.
         */
        fun <S> fromSeconds(seconds: Double): Instant2<S> =
            Instant2((seconds * 1_000_000_000L).toLong())

        fun <S> zero(): Instant2<S> =
            Instant2(0L)

        /** Equality of two instants given as their nanoseconds. */
        fun isEqual(first: Long, second: Long): Boolean = first == second

        /** The hash of an instant given as its nanoseconds. */
        fun hashNanos(nanos: Long): Int = nanos.hashCode()

        /** An instant given as its nanoseconds, written as [toString] writes it. */
        fun formatNanos(nanos: Long): String = "Time(nanos=$nanos)"
    }
}
