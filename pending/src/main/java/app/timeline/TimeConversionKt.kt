package app.timeline

import playback.PlaybackSpeed
import playback.invMultiply
import playback.multiplyAsDouble
import app.time.Instant2

/**
 * ## Basic variables
 *
 * `itemStartPoint` - the time that this *item* was *instantiated* in the composition time.
 * `itemTime` - when converting to/from source time, item time is given by the following relationship:
 *            Item Time = Source Time * (1 / `playbackSpeed`)
 */

/**
 * Convert from the Parent (Composition) layer to the Item layer
 */
@JvmName("CompositionToItemTime")
fun Instant2.compositionToItemTime(itemStartPoint: Instant2) : Instant2 {
    return Instant2.fromRaw(this.difference(itemStartPoint))
}

@JvmName("CompositionToSourceTime")
fun Instant2.compositionToSourceTime(startInComposition: Instant2, startInSource:Instant2 , speed : PlaybackSpeed) : Instant2 {
    val time = this.compositionToItemTime(startInComposition).itemToSourceTime(startInSource,speed)
    return time
}

/**
 * Converting from `Source time` to `Item time`
 */
@JvmName("SourceToItemTime")
fun Instant2.sourceToItemTime(itemStartPoint: Instant2, speed : PlaybackSpeed):Instant2{
    val itemTimeSinceStart = Instant2.fromRaw(this.difference(itemStartPoint))
    val itemTimeInContext = speed.multiplyAsDouble(itemTimeSinceStart)
    val value = itemTimeInContext
    return value
}

/**
 *  Note: [Instant2.itemToSourceTime] is the inverse of [Instant2.sourceToItemTime]
 */
@JvmName("ItemToSourceTime")
fun Instant2.itemToSourceTime(itemStartPoint: Instant2, speed : PlaybackSpeed) : Instant2 {
    val itemTimeSinceStart = speed.invMultiply(this)
    val sourceTime = Instant2.fromRaw(itemStartPoint.value + itemTimeSinceStart)
    return sourceTime
}
