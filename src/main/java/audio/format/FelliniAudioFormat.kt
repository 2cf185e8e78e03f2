/*
 * Pairs encoder delay and padding with stream properties, checking both counts at construction and
 * forwarding the sample rate and channel count.
 */
package audio.format

import app.audio.ChannelCount
import app.audio.SampleRate
import app.validation.requireNonNegative

data class FelliniAudioFormat(
    val encoderDelay: Int,
    val encoderPadding: Int,
    val streamProperties: AudioStreamProperties,
) {
    /**
     * Runs on every construction, including copy(), so copies are checked too.
     */
    init {
        encoderDelay.requireNonNegative("encoder delay")
        encoderPadding.requireNonNegative("encoder padding")
    }

    val sampleRate: SampleRate get() = streamProperties.sampleRate
    val channelCount: ChannelCount get() = streamProperties.channelCount
}
