/*
 * Downloads a font file's raw bytes with a Volley GET and reports through one callback, passing
 * bytes and a null error on success, or null bytes and the error on failure.
 */
package com.prinovo.app.motion.fonts

import android.net.Uri
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

private class FontFileRequest(
    private val uri: Uri,
    private val onComplete: (ByteArray?, VolleyError?) -> Unit
) : Request<ByteArray>(Method.GET, uri.toString(), Response.ErrorListener { error -> onComplete(null, error) }) {
    override fun deliverResponse(response: ByteArray) {
        onComplete.invoke(
            response,
            null
        )
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<ByteArray> {
        // A null response becomes an empty array, and its cache headers are parsed so Volley can
        // cache the file.
        return Response.success(response?.data ?: byteArrayOf(), HttpHeaderParser.parseCacheHeaders(response))
    }
}
