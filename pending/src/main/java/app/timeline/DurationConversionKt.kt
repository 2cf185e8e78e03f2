package app.timeline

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
inline fun Duration2.systemToItemDuration(): Duration2 = Duration2.fromRaw(this.value)

@JvmName("CompositionToSystemDuration")
inline fun Duration2.compositionToSystemDuration(): Duration2 = Duration2.fromRaw(this.value)

@JvmName("SystemToCompositionDuration")
inline fun Duration2.systemToCompositionDuration() : Duration2 = Duration2.fromRaw(this.value)

@JvmName("ItemToCompositionDuration")
fun Duration2.itemToCompositionDuration() : Duration2 = Duration2.fromRaw(this.value)

/**
 * conversion from source layer to item layer for duration, dividing by the playback speed
 */
@JvmName("SourceToItemDuration")
fun Duration2.sourceToItemDuration(speed : Double) : Duration2 {
    // ensure we handle all numerics as doubles until we are safely converting back to integers
    val itemDuration = Duration2.seconds(this.seconds / speed)
    return itemDuration
}
@JvmName("SourceToCompositionDuration")
fun Duration2.sourceToCompositionDuration(speed : Double) : Duration2 {
    return sourceToItemDuration(speed).itemToCompositionDuration()
}
