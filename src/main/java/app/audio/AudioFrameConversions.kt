/*
 * Converts between byte counts and frame counts through a sample count: bytes become samples and
 * then frames, and frames become samples and then bytes, with AudioMath doing each step.
 */
package app.audio

internal fun AudioFrameCount.Companion.fromByteCount(
    bytes: Int,
    channelCount: ChannelCount,
    bytesPerSample: ByteCountPerSample,
): AudioFrameCount =
    AudioMath.samplesToFrames(
        samples = AudioMath.bytesToSamples(bytes, bytesPerSample),
        channelCount = channelCount,
    )

internal fun AudioFrameCount.toByteCount(
    channelCount: ChannelCount,
    bytesPerSample: ByteCountPerSample,
): Int =
    AudioMath.samplesToBytes(
        AudioMath.framesToSamples(this, channelCount),
        bytesPerSample,
    )
