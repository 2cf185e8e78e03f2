/*
 * Extension functions that queue input on a MediaCodec: one copies caller bytes into an already
 * dequeued input slot with a timestamp, and the other queues an empty end-of-stream slot.
 */
package app.codec2

import android.media.MediaCodec
import buffers.transferFrom
import time.toMicros
import java.nio.Buffer
import java.nio.ByteBuffer

fun MediaCodec.processInputData(buffer: ByteBuffer, codecBufferIndex: Int, presentationTime: Long): Int
{
    val codecBuffer = getInputBuffer(codecBufferIndex) ?: throw IllegalStateException("Unexpected null ByteBuffer returned by codec!")

    val written = codecBuffer.transferFrom(buffer)
    // Called through java.nio.Buffer so the same flip() is used on every API level
    (codecBuffer as Buffer).flip()

    // After flip, remaining() spans from 0 up to where the copy stopped, so only the copied range
    // is queued.
    queueInputBuffer(codecBufferIndex, 0, codecBuffer.remaining(), presentationTime.toMicros(), 0)

    return written
}

fun MediaCodec.signalEndOfStream(codecBufferIndex: Int)
{
    queueInputBuffer(codecBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
}
