package app.audio

import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.time.Duration2

/** A direct buffer in the platform's byte order, as MediaCodec and AudioTrack read and write PCM. */
internal fun allocateBuffer(byteCount: Int): ByteBuffer =
    ByteBuffer.allocateDirect(byteCount).order(ByteOrder.nativeOrder())

/** True when the remaining bytes divide into whole frames. */
internal fun ByteBuffer.fitsWholeFrames(bytesPerFrame: ByteCountPerFrame): Boolean =
    remaining() % bytesPerFrame.value == 0

internal val AudioStream16BitProperties.byteCountPerFrame: ByteCountPerFrame
    get() = ByteCountPerFrame(bytesPerSample.value * channelCount.value)

internal val AudioFragment.byteCountPerFrame: ByteCountPerFrame
    get() = streamProperties.byteCountPerFrame

/** The play time of this many frames at [sampleRate], in nanoseconds. */
internal fun AudioFrameCount.toDurationNanos(sampleRate: SampleRate): Long =
    value * 1_000_000_000L / sampleRate.value

/** The whole frames that play within this duration at [sampleRate]. */
internal fun <S> Duration2<S>.inFrames(sampleRate: SampleRate): AudioFrameCount =
    AudioFrameCount((nanos * sampleRate.value / 1_000_000_000L).toInt())

/** The whole frames that play within this many nanoseconds at [sampleRate]. */
internal fun Long.toFrameCount(sampleRate: SampleRate): AudioFrameCount =
    AudioFrameCount((this * sampleRate.value / 1_000_000_000L).toInt())
