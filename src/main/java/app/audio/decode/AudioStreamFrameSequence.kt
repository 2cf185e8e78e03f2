/*
 * Describes a run of interleaved audio frames held in a byte buffer, starting at a given frame
 * index. The end indices are derived from the buffer's size, the channel count and the bytes per
 * sample. Value equality covers all four fields.
 */
package app.audio.decode

import app.audio.ByteCountPerSample
import app.audio.ChannelCount
import app.audio.FrameIndex
import java.nio.ByteBuffer

class AudioStreamFrameSequence(
    buffer: ByteBuffer,
    frameStartIndex: FrameIndex,
    channelCount: ChannelCount,
    bytesPerSample: ByteCountPerSample
) {
    val buffer: ByteBuffer
    val frameStartIndex: FrameIndex
    val channelCount: ChannelCount
    val bytesPerSample: ByteCountPerSample

    init {
        this.buffer = buffer
        this.frameStartIndex = frameStartIndex
        this.channelCount = channelCount
        this.bytesPerSample = bytesPerSample
        // This runs after all four fields are assigned, so the check sees a fully built instance.
        assertNeverError(this)
    }

    /**
     * Exclusive end index, recomputed from the buffer on every read and never cached.
     */
    val endFrameIndex: FrameIndex
        get() = this.frameStartIndex + countFrames(this.buffer, channelCount, bytesPerSample)

    /**
     * Same as endFrameIndex, but uses the inclusive frame count from the buffer.
     */
    val inclusiveEndFrameIndex: FrameIndex
        get() = this.frameStartIndex + countFramesInclusive(this.buffer, channelCount, bytesPerSample)

    /**
     * ByteBuffer equality compares the remaining bytes, not the buffer's identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioStreamFrameSequence) return false
        if (this.buffer != other.buffer) return false
        if (this.frameStartIndex != other.frameStartIndex) return false
        if (this.channelCount != other.channelCount) return false
        if (this.bytesPerSample != other.bytesPerSample) return false
        return true
    }

    /**
     * ByteBuffer's hash depends on its remaining bytes, so this hash changes if the buffer is read
     * or written.
     */
    override fun hashCode(): Int {
        var result = this.buffer.hashCode()
        result = 31 * result + this.frameStartIndex.hashCode()
        result = 31 * result + this.channelCount.hashCode()
        result = 31 * result + this.bytesPerSample.hashCode()
        return result
    }

    override fun toString(): String {
        return ("AudioStreamFrameSequence(byteBuffer=" + this.buffer + ", startFrameIndex=" + this.frameStartIndex + ", channelCount=" + this.channelCount + ", bytesPerSample=" + this.bytesPerSample + ")")
    }
}
