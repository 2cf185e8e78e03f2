/*
 * Turns a moment into a time between two keyframes by finding how far now lies across their
 * values, then taking that fraction of the span between their times.
 */
package animation2

import app.time.Instant2
import app.time.TimeRange
import app.time.progressAt
import app.time.timeAtFraction
import keyframe.Keyframe2

object TimedInterpolator {
    fun <S, T> interpolate(
        start: Keyframe2<S, Instant2<T>>,
        end: Keyframe2<S, Instant2<T>>,
        now: Long
    ): Long {
        // Equal keyframes give a zero-width span, so the start time is returned without computing
        // any fraction.
        if (start == end) return start.time.nanos

        val valueRange = TimeRange(start.value, end.value)
        val fraction = valueRange.progressAt(now)

        val timeRange = TimeRange(start.time.nanos, end.time.nanos)
        val value = timeRange.timeAtFraction(fraction)

        return value
    }
}
