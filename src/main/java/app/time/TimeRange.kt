package app.time

/**
 * A time range represents a span of time from the [start] to the [end], including
 * the [start], but not including the [end].
 */
data class TimeRange<S> internal constructor(val start: Instant2<S>, val end: Instant2<S>) {

    init {
        // Empty ranges cannot exist, so duration is always positive.
        require(start < end) { "Start time ($start) must be less than end time ($end)." }
    }

    /** An interval of this range. */
    val duration: Duration2<S> = end - start

    /**
     * Returns zero, one or two non-empty pieces: [0,10) minus [3,5) gives [0,3) and [5,10).
     */
    operator fun minus(other: TimeRange<S>): List<TimeRange<S>> {
        return when {
            other.start <= start ->
                when {
                    other.end >= end -> emptyList() // the other range fully overlaps this one
                    other.end <= start -> listOf(this) //  the other range is earlier without overlapping
                    else -> listOf(TimeRange(other.end, end)) // the other range cuts the start part of this range
                }

            other.start >= end -> listOf(this) // the other range is later
            // Here start < other.start < end, so every piece built below is non-empty.
            other.end >= end -> listOf(TimeRange(start, other.start)) // the other range cuts the end part of this range
            else -> listOf(TimeRange(start, other.start), TimeRange(other.end, end)) // the other range is inside this range
        }
    }

    /**
     * S is erased, so ranges with different S but equal nanos compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRange<*>) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal ranges hash equally.
     */
    override fun hashCode(): Int =
        start.hashCode() * 31 + end.hashCode()

    override fun toString(): String =
        "TimeRange(start=$start, end=$end)"

    companion object TimeRangeFactory {

        /**
         * @throws IllegalArgumentException if (startNanos >= endNanos)
         */
        fun <S> ofNanos(startNanos: Long, endNanos: Long): TimeRange<S> {
            val ns = Instant2
            return TimeRange(ns.fromNanos(startNanos), ns.fromNanos(endNanos))
        }

        /**
         * @throws IllegalArgumentException if (startMillis >= endMillis)
         */
        fun <S> ofMillis(startMillis: Long, endMillis: Long): TimeRange<S> {
            val ns = Instant2
            return TimeRange(ns.fromMillis(startMillis), ns.fromMillis(endMillis))
        }

        fun <S> ofDuration(
            start: Instant2<S>,
            duration: Duration2<S>,
        ): TimeRange<S> {
            // A non-positive duration makes the init check throw.
            return TimeRange(start, start + duration)
        }
    }
}
