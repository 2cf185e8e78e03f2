package app.audio.decode

import app.audio.AudioFrameCount
import app.audio.ByteCountPerSample
import app.audio.ChannelCount
import app.audio.fromByteCount
import java.nio.ByteBuffer

/** The whole frames in the buffer's remaining bytes; a partial frame or sample is refused. */
internal fun countFrames(buffer: ByteBuffer, channelCount: ChannelCount, bytesPerSample: ByteCountPerSample): AudioFrameCount =
    AudioFrameCount.fromByteCount(buffer.remaining(), channelCount, bytesPerSample)

/** The offset of the buffer's last frame from its first. */
internal fun countFramesInclusive(buffer: ByteBuffer, channelCount: ChannelCount, bytesPerSample: ByteCountPerSample): AudioFrameCount =
    AudioFrameCount(countFrames(buffer, channelCount, bytesPerSample).value - 1)

/** A sequence holds whole frames only: counting them fails otherwise. */
internal fun assertNeverError(sequence: AudioStreamFrameSequence) {
    countFrames(sequence.buffer, sequence.channelCount, sequence.bytesPerSample)
}
