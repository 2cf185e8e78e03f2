package audio.render

import app.buffer.chunked
import java.nio.ShortBuffer

/**
 * Scales a 16-bit PCM sample value to a float by dividing it by [Short.MAX_VALUE].
 *
 * @return Normalized float value
 */
private fun Int.scale(): Float = toFloat() / Short.MAX_VALUE.toFloat()

/**
 * Splits the remaining content of [prefixBuffer] followed by the remaining content of this buffer
 * into chunks of [chunkSize]. If both together hold fewer than [chunkSize] elements, a single
 * shorter chunk is returned. The positions and limits of both buffers are not changed.
 *
 * @param prefixBuffer Content placed in front of the first chunk
 * @param chunkSize The desired size of each chunk
 * @return A sequence of ShortBuffer chunks
 * @throws IllegalArgumentException if [prefixBuffer] has [chunkSize] or more remaining elements
 * @see copy for creating independent buffer copies
 */
fun ShortBuffer.prefixedChunks(prefixBuffer: ShortBuffer, chunkSize: Int): Sequence<ShortBuffer> =
    chunkedWithPrefix(prefixBuffer, chunkSize)

/**
 * Reads from a duplicate, so the source position is not advanced.
 */
private fun ShortBuffer.copyRemaining(): ShortBuffer =
    ShortBuffer.allocate(remaining()).also { destination ->
        destination.put(duplicate())
        // Flip so the copy reads from zero up to the copied count.
        destination.flip()
    }

/**
 * Creates an independent copy of this buffer's remaining content.
 *
 * The copy contains only the data between position and limit, with its own backing array
 * and independent position/limit markers. The source buffer is not modified.
 *
 * @return A new ShortBuffer with copied data, ready for reading
 * @see duplicate if you want a view rather than an independent copy
 */
fun ShortBuffer.copy(): ShortBuffer = copyRemaining()

private fun ShortBuffer.chunkedWithPrefix(
    prefixBuffer: ShortBuffer,
    chunkSize: Int
): Sequence<ShortBuffer> {
    // This also rejects a chunkSize of zero or below, since remaining() is never negative.
    require(prefixBuffer.remaining() < chunkSize)
    val source = duplicate()
    val prefix = prefixBuffer.duplicate()
    val totalSize = prefix.remaining() + source.remaining()
    // For example, a prefix of 3, a source of 4 and a chunkSize of 10 give one chunk of 7.
    if (totalSize < chunkSize) {
        val chunk = ShortBuffer.allocate(totalSize).also { destination ->
            destination.put(prefix)
            destination.put(source)
            destination.flip()
        }
        return sequenceOf(chunk)
    }
    val chunk = ShortBuffer.allocate(chunkSize).also { destination ->
        val prefixSize = prefix.remaining()
        destination.put(prefix)
        // Fill the first chunk up to chunkSize, then restore the source's original limit
        source.limit(position() + chunkSize - prefixSize)
        destination.put(source)
        // Source position now sits past the samples consumed, so later chunks continue from there.
        source.limit(limit())
        destination.flip()
    }
    return sequenceOf(chunk) + source.chunked(chunkSize)
}

/**
 * Short.MAX_VALUE maps to 1.0; Short.MIN_VALUE gives about -1.00003.
 */
fun Int.toNormalizedFloat(): Float = scale()
