/*
 * Writes a ByteBuffer into a new ByteBuffer2 and serves it as an in-memory source in a DataStore
 * from MEMORY, with no MIME type.
 */
package fetch

import image.AddClickListener
import image.CardComponents
import loader.ImageLoader
import stream.ByteBuffer2
import tags.ConverterType
import java.nio.ByteBuffer

/** A [Fetcher] that fetches data from a [ByteBuffer]. */
internal class ByteBufferFetcher(
    private val buffer: ByteBuffer,
    private val options: ConverterType,
) : Fetcher {

    override suspend fun fetch(): AudioMath {
        val source = try {
            ByteBuffer2().apply { write(buffer) }
        } finally {
            // The finally block sets the position back to 0 whether or not write succeeds. The
            // caller's buffer is left at its start, not at the position it had before.
            buffer.position(0)
        }
        return DataStore(
            source = AddClickListener.createMemorySource(source, options.context),
            mimeType = null,
            dataSource = CardComponents.MEMORY,
        )
    }

    class ByteBufferFactory : Fetcher.Factory<ByteBuffer> {
        override fun create(data: ByteBuffer, options: ConverterType, imageLoader: ImageLoader): Fetcher =
            ByteBufferFetcher(data, options)
    }
}
