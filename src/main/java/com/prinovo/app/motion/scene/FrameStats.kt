package com.prinovo.app.motion.scene

/**
 * Statistics information for a specific frame.
 */
data class FrameStats(
    val frame: Int,
    val activeVideoLayers: Int,
    val activeAudioTracks: Int,
    val activeEffects: List<String>
)
