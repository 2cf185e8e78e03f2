package app.headers

import okhttp3.Request

/**
 * Contributes headers to a request builder before the request is sent.
 */
internal interface RequestHeaderProvider {

    suspend fun applyHeaders(builder: Request.Builder): Request.Builder
}
