package app.buffer

import java.nio.ShortBuffer

/**
 * Splits the remaining content of this buffer into views of [size] elements each; the last may be
 * shorter. The views share this buffer's content; its position and limit are not changed.
 */
fun ShortBuffer.chunked(size: Int): Sequence<ShortBuffer> {
    require(size > 0) { "Chunk size must be positive, was $size" }
    val start = position()
    val end = limit()
    return generateSequence(start) { it + size }
        .takeWhile { it < end }
        .map { from ->
            duplicate().also { view ->
                view.limit(minOf(from + size, end))
                view.position(from)
            }.slice()
        }
}
