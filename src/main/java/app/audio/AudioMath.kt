/*
 * Each conversion multiplies or divides by the sample width or the channel count; divisions refuse
 * remainders through require, and multiplications refuse Int overflow through multiplyExact.
 */
package app.audio

/**
 * Conversions between byte, sample and frame counts of interleaved PCM audio.
 * A frame holds one sample of every channel.
 */
internal object AudioMath {
    fun bytesToSamples(bytes: Int, bytesPerSample: ByteCountPerSample): AudioSampleCount {
        // Throws IllegalArgumentException on a partial sample: 6 bytes at 4 bytes per sample
        // fails, while 8 bytes gives 2 samples.
        require(bytes % bytesPerSample.value == 0) {
            "Byte count ($bytes) is not a whole number of samples of ${bytesPerSample.value} bytes"
        }
        return AudioSampleCount(bytes / bytesPerSample.value)
    }

    fun samplesToBytes(samples: AudioSampleCount, bytesPerSample: ByteCountPerSample): Int =
        Math.multiplyExact(samples.value, bytesPerSample.value)

    fun samplesToFrames(samples: AudioSampleCount, channelCount: ChannelCount): AudioFrameCount {
        // With 2 channels, 6 samples give 3 frames, while 5 samples fail the require.
        require(samples.value % channelCount.value == 0) {
            "Sample count (${samples.value}) is not a whole number of frames of ${channelCount.value} channels"
        }
        return AudioFrameCount(samples.value / channelCount.value)
    }

    fun framesToSamples(frames: AudioFrameCount, channelCount: ChannelCount): AudioSampleCount =
        AudioSampleCount(Math.multiplyExact(frames.value, channelCount.value))
}
