package app.timeline

import app.time.Duration
import app.time.Duration2

/**
 * Conversion methods for duration of a piece of media between software layers.
 *
 * ## Terminology used:
 *
 * Composition Time: Time referencing a wall-clock point in the final movie.
 *     `t` or `time in composition`
 *
 * Item Time: Time since the start of an item instantiation.
 *
 * Source Time: Time since taking the start of the source media.
 *     This differs from Item Time when playback speed is not 1.0
 *
 * Item Duration: Duration of an item which has had playback speed applied.
 *
 */

/**
 * Convert from the System layer to the Item layer
 */
@JvmName("SystemToItemDuration")
inline fun Duration.systemToItemDuration() : Duration = Duration2.fromNanos(this.nanos)

@JvmName("CompositionToSystemDuration")
inline fun Duration.compositionToSystemDuration() : Duration = Duration2.fromNanos(this.nanos)

@JvmName("SystemToCompositionDuration")
inline fun Duration.systemToCompositionDuration() : Duration = Duration2.fromNanos(this.nanos)

@JvmName("ItemToCompositionDuration")
fun Duration.itemToCompositionDuration() : Duration = Duration2.fromNanos(this.nanos)

/**
 * conversion from source layer to item layer for duration, dividing by the playback speed
 */
@JvmName("SourceToItemDuration")
fun Duration.sourceToItemDuration(speed : Double) : Duration {
    // ensure we handle all numerics as doubles until we are safely converting back to integers
    val itemDuration = Duration2.fromSeconds<Any>(this.toSeconds() / speed)
    return itemDuration
}
@JvmName("SourceToCompositionDuration")
fun Duration.sourceToCompositionDuration(speed : Double) : Duration {
    return sourceToItemDuration(speed).itemToCompositionDuration()
}
