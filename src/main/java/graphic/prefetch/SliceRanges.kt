package graphic.prefetch

import app.time.Duration2
import app.time.TimeRange

/**
 * Meant as a convenience method for extending a [CompositionSlice] to a [CompositionRangeSlice].  扩展CompositionSlice
 * @param duration Defines for how long the returned range will expand from the given [CompositionSlice].
 * @return The [CompositionRangeSlice] time starting with the slice time value up to the [duration]
 * duration or the composition end time whichever hits the bounds first.
 */
fun CompositionSlice.toRange(duration: Long): CompositionRangeSlice {
    // Clamping the end keeps the range inside the composition, so the constructor check passes;
    // time 80, duration 50 and end 100 give range 80..100.
    return CompositionRangeSlice(
        this.composition,
        range = TimeRange(
            time,
            time.plus(Duration2.fromNanos(duration))
                .coerceAtMost(this.composition.timeRange.end)
        )
    )
}
