/*
 * Holds the settings that toMediaFormat turns into an audio MediaFormat, with defaults of 192000
 * bit rate, AAC and shared stream properties.
 */
package app.encoder

import app.audio.AudioStream16BitProperties
import app.audio.ChannelCount
import app.audio.channelCountDescription

data class AudioParams(val bitRate: Int = 192000, val streamProperties: AudioStream16BitProperties = DEFAULT_STREAM_PROPERTIES, val mime: AudioMime = AudioMime.default) {
    companion object {
        /**
         * Created once in the companion and shared by every AudioParams that keeps the default
         * streamProperties.
         */
        private val DEFAULT_STREAM_PROPERTIES = AudioStream16BitProperties(ChannelCount.validateChannelCount(2), channelCountDescription(48000))
    }
}
