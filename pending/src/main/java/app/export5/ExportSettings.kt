/*
 * Holds the video and audio settings that an export uses. Each part checks in its init block that
 * its bit rate is positive. Audio has defaults: a two-channel 16-bit stream, 192000 bit rate and
 * the default audio mime type.
 */
package app.export5

import app.audio.AudioStream16BitProperties
import app.audio.ChannelCount
import app.audio.channelCountDescription
import app.geometry.Resolution
import app.mime.AudioMimeType
import app.mime.VideoMimeType
import app.validation.requirePositive

data class ExportSettings(
    val video: Video,
    val audio: Audio,
) {

    data class Video(
        val frameRate: Float,
        val resolution: Resolution,
        val bitRate: Int,
        val mimeType: VideoMimeType = VideoMimeType.default(),
    ) {
        init {
            // A data class's copy() goes through the constructor, so a copy with a changed bit
            // rate is checked here too.
            bitRate.requirePositive("bit rate")
        }

    }

    data class Audio(
        val stream16BitProperties: AudioStream16BitProperties = DEFAULT_STREAM_PROPERTIES,
        val bitRate: Int = 192000,
        val mimeType: AudioMimeType = AudioMimeType.default(),
    ) {
        init {
            bitRate.requirePositive("bit rate")
        }

        companion object {

            /**
             * Every Audio built without explicit stream properties shares this one instance.
             */
            private val DEFAULT_STREAM_PROPERTIES = AudioStream16BitProperties(
                channelCount = ChannelCount(2),
                channelCountDesc = channelCountDescription(48000),
            )

        }

    }

    /**
     * Replaces the generated toString with a fixed label, while equals and hashCode stay
     * generated.
     */
    override fun toString(): String = "FMExportSettings(video=$video, audio=$audio)"

}
