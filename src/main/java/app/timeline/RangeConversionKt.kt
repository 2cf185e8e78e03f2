package app.timeline

import playback.PlaybackSpeed
import app.time.Instant
import app.time.Instant2
import app.time.TimeRange

/**
 * Conversion methods for time ranges.
 *
 * ### Terminology used:
 *
 * - **Composition Time**: Time referencing a wall-clock point in the final movie.
 *     `t` or `time in composition`
 *
 * - **Item Time**: Time since the start of an item instantiation.
 *
 * - **Source Time**: Time since taking the start of the source media.
 *     This differs from Item Time when playback speed is not 1.0
 *
 * - **Item Duration**: Duration of an item which has had playback speed applied.
 */

/**
 * Convert from the Composition layer to the Item layer
 */
@JvmName("CompositionToItemRange")
fun TimeRange<Any>.toItemRange(itemStartInComposition : Instant) : TimeRange<Any> {
    return TimeRange(this.start.compositionToItemTime(itemStartInComposition), this.end.compositionToItemTime(itemStartInComposition))
}


/**
 * Convert from the Composition layer to the Source layer
 */
@JvmName("CompositionToSourceRange")
fun TimeRange<Any>.toSourceRange(itemStartInComposition:Instant, itemStartInSource:Instant , speed : PlaybackSpeed ) : TimeRange<Any>{
    return TimeRange(this.start.compositionToSourceTime(itemStartInComposition,itemStartInSource,speed), this.end.compositionToSourceTime(itemStartInComposition,itemStartInSource,speed))
}

/**
 * Convert from the Item layer to the Source layer
 */
@JvmName("ItemToSourceRange")
fun TimeRange<Any>.toSourceRange(itemStartInSource:Instant, speed : PlaybackSpeed ) : TimeRange<Any>{
    return TimeRange(this.start.itemToSourceTime(itemStartInSource,speed), this.end.itemToSourceTime(itemStartInSource,speed))
}
