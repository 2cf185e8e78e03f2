/*
 * Bundles channel count, sample rate, sample width and a float flag, and narrows them to 16-bit
 * stream properties when the width allows.
 */
package audio.format

import app.audio.AudioFormatConstants
import app.audio.AudioStream16BitProperties
import app.audio.ByteCountPerSample
import app.audio.ChannelCount
import app.audio.SampleRate

data class AudioStreamProperties(
    val channelCount: ChannelCount,
    val sampleRate: SampleRate,
    val bytesPerSample: ByteCountPerSample,
    val isFloat: Boolean,
) {
    /**
     * Returns null for any width other than AudioFormatConstants.two; isFloat is not checked, so a
     * two-byte float stream still converts.
     */
    fun toStreamInfo(): AudioStream16BitProperties? {
        if (bytesPerSample == AudioFormatConstants.two) {
            return AudioStream16BitProperties(channelCount = channelCount, sampleRate = sampleRate)
        }
        return null
    }
}
