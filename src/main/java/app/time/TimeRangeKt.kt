package app.time

/** Returns `null` if that range is outside of the time range. */
fun <S> TimeRange<S>.leftTrimmedAt(
    fromTime: Instant2<S>,
): TimeRange<S>? {
    // A fromTime before start leaves the range unchanged.
    return if (fromTime < end) copy(start = maxOf(fromTime, start)) else null
}

/** Returns `null` if the intersection is empty. */
fun <S> TimeRange<S>.intersect(other: TimeRange<S>): TimeRange<S>? {
    // overlaps guarantees max start < min end, so the constructor cannot throw here.
    return if (overlaps(other))
        TimeRange(maxOf(start, other.start), minOf(end, other.end))
    else
        null
}

/** Divides this [TimeRange] into slices of the given [duration]. */
fun <S> TimeRange<S>.chunkSequence(duration: Duration2<S>): Sequence<TimeRange<S>> {
    // The last slice may be shorter: [0,10) with duration 4 gives [0,4), [4,8), [8,10). The
    // sequence stops when intersect returns null. A non-positive duration throws.
    return generateSequence(TimeRange.ofDuration(start, duration).intersect(this)) { previousSlice ->
        TimeRange.ofDuration<S>(previousSlice.end, duration).intersect(this)
    }
}

fun <S> TimeRange<S>.timeAtFraction(fraction: Float): Instant2<S> {
    return start + duration * fraction
}

fun <S> TimeRange<S>.progressAt(time: Instant2<S>): Float {
    return when {
        time < start -> 0f
        // Since end is exclusive, it maps to 1. Results stay within [0, 1].
        time >= end -> 1f
        else -> (time.nanos - start.nanos).toFloat() / (end.nanos - start.nanos).toFloat()
    }
}

fun <S> TimeRange<S>.overlaps(other: TimeRange<S>): Boolean {
    // Half-open ranges: [0,5) and [5,10) do not overlap.
    return start < other.end && end > other.start
}

fun <S> TimeRange<S>.containsRange(range: TimeRange<S>): Boolean {
    // End is exclusive, so the last contained nanosecond is checked.
    return contains(range.start) && contains(range.end.previous)
}

operator fun <S> TimeRange<S>.contains(time: Instant2<S>): Boolean {
    return contains(time, Duration2.zero())
}

/**
 * Checks if the [position] is within this time range, considering a
 * [tolerance] around.
 *
 * A time range contains the given [position] if it's inside the
 * `[start - tolerance, end + tolerance)` range.
 *
 * @param position a time point to check the containment
 * @param tolerance a tolerance around the range; must be non-negative
 */
fun <S> TimeRange<S>.contains(
    position: Instant2<S>,
    tolerance: Duration2<S>,
): Boolean {
    tolerance.requireNonNegative("tolerance")
    // For [10,20) with tolerance 2, positions 8 through 21 match.
    return position >= start - tolerance && position < end + tolerance
}
