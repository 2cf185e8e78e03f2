/*
 * Describes a stream by channel count and sample rate, always two bytes per sample.
 */
package app.audio

data class AudioStream16BitProperties(
    val channelCount: ChannelCount,
    val sampleRate: SampleRate,
) {
    val bytesPerSample: ByteCountPerSample
        get() = AudioFormatConstants.two
}
