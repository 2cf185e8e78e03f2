package buffers

import java.nio.ByteBuffer

/**
 * Copies as many of [source]'s remaining bytes as fit into this buffer's remaining space,
 * advancing both positions; returns the number of bytes copied.
 */
fun ByteBuffer.transferFrom(source: ByteBuffer): Int {
    val count = minOf(remaining(), source.remaining())
    val slice = source.duplicate()
    slice.limit(slice.position() + count)
    put(slice)
    source.position(source.position() + count)
    return count
}
