/*
 * Turns a byte count from a 16-bit stream into a duration in nanoseconds: the bytes first become a
 * frame count for the stream's channel count, which is then timed at the stream's sample rate.
 */
package app.audio

internal object AudioDurationCalculator {
    fun <S> durationFromByteCount(
        byteCount: Int,
        audioStreamProperties: AudioStream16BitProperties,
    ): Long = run {
        val frames =
            AudioFrameCount.fromByteCount(
                bytes = byteCount,
                channelCount = audioStreamProperties.channelCount,
                bytesPerSample = audioStreamProperties.bytesPerSample,
            )

        frames.toDurationNanos(audioStreamProperties.sampleRate)
    }
}
