/*
 * Wraps an OkHttp request body so that its bytes are gzip-compressed as they are written to the
 * sink.
 */
package app.http.gzip

import com.dormevan.pico.utils.http.`GzipRequestInterceptor$gzip$1$IOException`
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestBody(private val body: RequestBody?) : RequestBody() {
    override fun writeTo(sink: BufferedSink) {
        val g = GzipSink(sink).buffer()
        // The wrapped body must be non-null here, or the !! throws.
        body!!.writeTo(g)
        // Closing the gzip sink flushes the buffered data and writes the gzip trailer, so the
        // stream would be incomplete without it.
        g.close()
    }
    override fun contentLength() = -1L // We don't know the compressed length in advance!
    override fun contentType() = try {
        body!!.contentType()
    } catch (e: `GzipRequestInterceptor$gzip$1$IOException`) {
        null
    }
}
