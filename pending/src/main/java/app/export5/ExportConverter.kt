/*
 * Turns export settings into encoder parameters. Video settings become VideoParams with a
 * resolution carrying a rotation, and audio settings become AudioParams. The private helpers below
 * pick that rotation and map each mime enum one to one onto the encoder's enum.
 */
package app.export5

import app.encoder.AudioMime
import app.encoder.AudioParams
import app.encoder.VideoMime
import app.encoder.VideoParams
import app.geometry.Dimensions
import app.geometry.Dimensions.Degree
import app.geometry.Resolution
import app.mime.AudioMimeType
import app.mime.VideoMimeType

fun ExportSettings.toEncoderSettings(
    forceLandscape: Boolean,
): VideoParams = VideoParams(
    videoResolution = video.resolution.orientedResolution(forceLandscape),
    videoBitRate = video.bitRate,
    videoFrameRate = video.frameRate,
    codec = video.mimeType.toEncoderVideoCodec(),
)

fun ExportSettings.toEncoderAudioSettings(): AudioParams = with(audio) {
    AudioParams(
        bitRate = bitRate,
        stream16BitProperties = stream16BitProperties,
        codec = mimeType.toEncoderConfig(),
    )
}

// region Export param mapping

private fun Resolution.orientedResolution(forceLandscape: Boolean): Dimensions = when {
    // Only a forced landscape can add a rotation. Otherwise the resolution always keeps DEGREE_0,
    // even when it is portrait.
    forceLandscape -> rotate90()
    else -> Dimensions(this, Degree.DEGREE_0)
}

// Portrait resolutions are rotated by 90 degrees, landscape ones stay as they are
private fun Resolution.rotate90(): Dimensions = when {
    // A square resolution has a ratio of exactly 1, so it counts as landscape and is not rotated.
    aspectRatio >= 1f -> Dimensions(this, Degree.DEGREE_0)
    else -> Dimensions(this, Degree.DEGREE_90)
}

/**
 * The when has no else branch, so a new VideoMimeType value will not compile until it is mapped
 * here.
 */
private fun VideoMimeType.toEncoderVideoCodec(): VideoMime = when (this) {
    VideoMimeType.AVC -> VideoMime.AVC
    VideoMimeType.H265 -> VideoMime.H265
}

/**
 * This is exhaustive over AudioMimeType like the video mapping, so any new audio type must be
 * added here.
 */
private fun AudioMimeType.toEncoderConfig(): AudioMime = when (this) {
    AudioMimeType.AAC -> AudioMime.AAC
}

// endregion
