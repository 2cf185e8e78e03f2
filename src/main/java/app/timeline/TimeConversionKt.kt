package app.timeline

import playback.PlaybackSpeed
import playback.invMultiply
import playback.multiplyAsDouble
import app.time.Instant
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
fun Instant.compositionToItemTime(itemStartPoint: Instant) : Instant {
    return Instant2.fromNanos<Any>((this - itemStartPoint).nanos)
}

@JvmName("CompositionToSourceTime")
fun Instant.compositionToSourceTime(startInComposition: Instant, startInSource:Instant , speed : PlaybackSpeed) : Instant {
    val time = this.compositionToItemTime(startInComposition).itemToSourceTime(startInSource,speed)
    return time
}

/**
 * Converting from `Source time` to `Item time`
 */
@JvmName("SourceToItemTime")
fun Instant.sourceToItemTime(itemStartPoint: Instant, speed : PlaybackSpeed):Instant{
    val itemTimeSinceStart = Instant2.fromNanos<Any>((this - itemStartPoint).nanos)
    val itemTimeInContext = speed.multiplyAsDouble(itemTimeSinceStart)
    val value = itemTimeInContext
    return value
}

/**
 *  Note: [Instant.itemToSourceTime] is the inverse of [Instant.sourceToItemTime]
 */
@JvmName("ItemToSourceTime")
fun Instant.itemToSourceTime(itemStartPoint: Instant, speed : PlaybackSpeed) : Instant {
    val itemTimeSinceStart = speed.invMultiply(this)
    val sourceTime = Instant2.fromNanos<Any>(itemStartPoint.nanos + itemTimeSinceStart)
    return sourceTime
}
