package com.prinovo.app.motion.scene.timemapping

import com.prinovo.app.motion.scene.Keyable
import playback.PlaybackSpeed

/**
 * As a data class, equality, hashing and copy() cover both the keyable and the speed function.
 */
data class TimeMapping(
    val itemKeyable: Keyable<Float>,
    val speedFunction: PlaybackSpeed
)
