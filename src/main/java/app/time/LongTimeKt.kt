/*
 * Builds instants and ranges from raw nanosecond Long values.
 */
package app.time

fun <S> Long.toInstant(): Instant2<S> = Instant2.fromNanos(this)

/**
 * A receiver of zero or less fails the start < end check in TimeRange.
 */
fun <S> Long.rangeFrom(start: Instant2<S> = Instant2.zero()): TimeRange<S> =
    TimeRange(start, Instant2.fromNanos(this + start.nanos))
