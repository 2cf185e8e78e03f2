package audio.render

import app.composition.CompositionSlice
import app.time.Duration
import app.time.Instant
import app.time.TimeRange
import app.time.differenceAsDuration
import app.time.intersect

/**
 * Returns the last position (end boundary) of the audio data's time range.
 */
internal val AudioDataWithPosition.finalPosition: Instant
    get() = composition.timeRange.end

/**
 * Returns the remaining duration between the current position and the end of the audio data.
 */
internal val AudioDataWithPosition.remainingAudioDataDuration: Duration
    get() = finalPosition.differenceAsDuration(position)

/**
 * Returns a slice of the audio data covering [duration] from the current position, clipped to the
 * audio data's time range, or null if the two ranges don't overlap.
 */
internal fun AudioDataWithPosition.slice(duration: Duration): CompositionSlice? =
    TimeRange.ofDuration(position, duration)
        .intersect(composition.timeRange)
        ?.let { timeRange -> CompositionSlice(composition, timeRange) }
