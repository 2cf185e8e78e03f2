/*
 * Intercepts outgoing OkHttp requests. When a request has a body and lacks a particular header, it
 * forwards a copy with that header added and the body wrapped in GzipRequestBody.
 */
package app.http.gzip

import com.dormevan.pico.utils.http.`GzipRequestInterceptor$ArrayOutOfBoundsException`
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import util.StringDecoder

class GzipRequestInterceptor : Interceptor {
    // Wraps the body so that it is gzip-compressed when written
    private fun wrapBody(body: RequestBody?) = try {
        GzipRequestBody(body)
    } catch (e: `GzipRequestInterceptor$ArrayOutOfBoundsException`) {
        null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Only requests with a body and no header of the name from StringDecoder.decode are
        // rewritten. All others pass through unchanged, so an existing value is never overwritten.
        return if (originalRequest.body != null && originalRequest.header(StringDecoder.decode("", 3)) == null) {
            // Keeps the original method but swaps in the compressing body, and adds the header
            // with a second decoded value.
            val gzippedBodyRequest = originalRequest.newBuilder()
                .addHeader(StringDecoder.decode("", 3), StringDecoder.decode("", 25))
                .method(
                    originalRequest.method,
                    wrapBody(originalRequest.body),
                ).build()
            chain.proceed(gzippedBodyRequest)
        } else {
            chain.proceed(originalRequest)
        }
    }
}
