/*
 * Converts 16-bit stream properties into the general form and turns a duration into a byte count.
 */
package audio.format

import app.audio.AudioStream16BitProperties
import app.audio.toByteCount
import app.audio.toFrameCount
import app.validation.requireNonNegativeLong

/**
 * Sets isFloat to false, so toStreamInfo can map the result back.
 */
fun AudioStream16BitProperties.toAudioStreamProperties() = AudioStreamProperties(channelCount, sampleRate, bytesPerSample, false)

/**
 * Converts to a frame count at the sample rate, then scales by channel count and sample width.
 */
fun Long.durationToBytes(audioStreamProperties: AudioStreamProperties): Int {
    requireNonNegativeLong("duration")
    return toFrameCount(audioStreamProperties.sampleRate)
        .toByteCount(audioStreamProperties.channelCount, audioStreamProperties.bytesPerSample)
}
