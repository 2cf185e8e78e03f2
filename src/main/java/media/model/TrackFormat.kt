/*
 * A track's format is either video or audio, each with a sample MIME type and an optional
 * container one, so a when over TrackFormat covers both cases without an else branch.
 */
package media.model

import app.audio.ChannelCount
import app.audio.Hertz

sealed class TrackFormat {
    data class Video(
        val sampleMimeType: String,
        val containerMimeType: String?,
        val dimensions: geometry.Dimensions,
        val profile: Int?,
        val level: Int?,
        val frameRate: Float?,
    ) : TrackFormat()

    data class Audio(
        val sampleMimeType: String,
        val containerMimeType: String?,
        val sampleRate: Hertz,
        val channelCount: ChannelCount,
    ) : TrackFormat()
}
