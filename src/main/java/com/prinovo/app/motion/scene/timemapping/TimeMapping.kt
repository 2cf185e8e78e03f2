package com.prinovo.app.motion.scene.timemapping

import com.prinovo.app.motion.scene.Keyable
import app.time.Duration2
import playback.PlaybackSpeed

/**
 * As a data class, equality, hashing and copy() cover both the keyable and the speed function.
 */
data class TimeMapping(
    val itemKeyable: Keyable<Float>,
    val speedFunction: PlaybackSpeed
)

/**
 * The mapping of an item whose speed follows these keyframes over [itemDuration]; item times are
 * counted from [itemStart], so the speed function itself needs only the duration.
 */
fun Keyable<Float>.toTimeMapping(itemStart: Long, itemDuration: Duration2<*>): TimeMapping =
    TimeMapping(this, PlaybackSpeed(1.0, this, itemDuration.nanos))
