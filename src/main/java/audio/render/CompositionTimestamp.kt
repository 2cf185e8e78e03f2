package audio.render

import app.time.Instant

/**
 * A snapshot that relates system time to composition time.
 *
 * The composition time at a later system time is derived from [compositionTime] plus the elapsed
 * system time converted to a composition duration, clamped to [minCompositionTime] and
 * [maxCompositionTime].
 *
 * **Validation**
 * - minCompositionTime must be ≤ maxCompositionTime
 *
 * @property systemTime System time at which this timestamp applies
 * @property compositionTime Composition time at [systemTime]
 * @property minCompositionTime Lower bound for the composition time
 * @property maxCompositionTime Upper bound for the composition time
 */
@ConsistentCopyVisibility
data class CompositionTimestamp internal constructor(
    val systemTime: Instant,
    val compositionTime: Instant,
    val minCompositionTime: Instant,
    val maxCompositionTime: Instant,
) {
    /**
     * Equal bounds are allowed; they pin every derived composition time to that single value,
     * while min above max fails construction.
     */
    init {
        require(minCompositionTime.compareTo(maxCompositionTime) <= 0) {
            "Invalid composition range: min($minCompositionTime) " +
                "is greater than max($maxCompositionTime)"
        }
    }
}
