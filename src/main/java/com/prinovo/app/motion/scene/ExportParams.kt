package com.prinovo.app.motion.scene

/**
 * What an export writes: format and pixel size, the frames [startFrame] (inclusive) to
 * [endFrame] (exclusive) at [fphs] frames per hundred seconds, encoder settings, and whether the
 * background is drawn opaque. [imageQuality] is the 0..100 quality of still images.
 */
data class ExportParams(
    val format: ExportFormat,
    val width: Int,
    val height: Int,
    val startFrame: Int,
    val endFrame: Int,
    val fphs: Int,
    val imageQuality: Int = 100,
    val videoMime: String = VideoEncoding.AVC.mime,
    val videoBitrate: Int = 0,
    val idrInterval: Int = 1,
    val audioMime: String = "audio/mp4a-latm",
    val audioSampleRate: Int = 44100,
    val audioChannelCount: Int = 2,
    val audioBitrate: Int = 192000,
    val opaque: Boolean = true,
) {
    val fps: Float get() = fphs / 100f
}

/** The frame at scene time [timeMillis]: 1000 ms at 3000 frames per hundred seconds is frame 30. */
fun frameAtTime(timeMillis: Int, fphs: Int): Int = (timeMillis.toLong() * fphs / 100000L).toInt()

/** The number of frames [scene] plays, at least one. */
val Scene.frameCount: Int get() = frameAtTime(totalTime, framesPerHundredSeconds).coerceAtLeast(1)
