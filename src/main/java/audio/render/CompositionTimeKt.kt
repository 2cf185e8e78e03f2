package audio.render

import app.time.Duration
import app.time.Instant
import app.time.ZERO
import app.time.differenceAsDuration
import app.timeline.systemToCompositionDuration

/**
 * Calculates the composition time based on the system time elapsed since [CompositionTimestamp.systemTime].
 *
 * @param currentTime The current system time
 * @return The calculated composition time, clamped to [minCompositionTime, maxCompositionTime]
 */
fun CompositionTimestamp.compositionTimeFor(currentTime: Instant): Instant {
    val elapsedSystemTime = currentTime.differenceAsDuration(systemTime)
    // A currentTime earlier than systemTime counts as zero elapsed, so time never runs backwards
    // from compositionTime.
    val elapsedCompositionTime = elapsedSystemTime
        .systemToCompositionDuration()
        .coerceAtLeast(Duration.ZERO)

    // init guarantees min ≤ max, so the clamped result always lies in range and hits max exactly.
    return compositionTime.plus(elapsedCompositionTime)
        .coerceAtLeast(minCompositionTime)
        .coerceAtMost(maxCompositionTime)
}

/**
 * Whether the composition time at [currentTime] has reached the maximum boundary.
 */
fun CompositionTimestamp.hasReachedTheMax(currentTime: Instant): Boolean =
    compositionTimeFor(currentTime) == maxCompositionTime

/**
 * Returns a copy whose minimum and maximum boundaries are coerced to at most [maxCompositionTime].
 */
fun CompositionTimestamp.withCoercedMaxCompositionTime(maxCompositionTime: Instant): CompositionTimestamp {
    // Both bounds are capped so min ≤ max still holds; min 5, max 9, cap 3 gives min 3, max 3.
    return copy(
        systemTime = systemTime,
        compositionTime = compositionTime,
        minCompositionTime = minCompositionTime.coerceAtMost(maxCompositionTime),
        maxCompositionTime = this.maxCompositionTime.coerceAtMost(maxCompositionTime)
    )
}
