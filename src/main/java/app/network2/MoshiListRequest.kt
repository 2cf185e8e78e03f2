/*
 * A Volley GET request that decodes the response body as a JSON array of responseClass through the
 * shared Moshi instance and hands the list to the listener. parseNetworkResponse runs first: it
 * reads the bytes with the charset named in the headers and turns encoding, IO and JSON data
 * failures into ParseError, so those go to the error listener. deliverResponse then passes the
 * parsed list on.
 */
package app.network2

import app.serialization.MoshiHolder
import app.util2.parseList
import com.prinovo.app.motion.network.JsonListRequest
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.squareup.moshi.JsonDataException
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class MoshiListRequest<T : Any>(url: String,
                 private val responseClass: Class<T>,
                 private val listener: Listener<List<T>>,
                 errorListener: ErrorListener) : Request<List<T>>(Request.Method.GET, url, errorListener) {
    override fun deliverResponse(response: List<T>) {
        try {
            deliverList(response)
        } catch (e: JsonListRequest.IOException) {
        }
    }

    protected fun deliverList(response: List<T>) {
        listener.onResponse(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<List<T>> {
        return try {
            // A null response supplies an empty byte array in place of the body.
            val s = String(response?.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response?.headers)))
            val list = MoshiHolder.moshi.parseList<T, List<T>>(responseClass, s)
            // The cache headers from the response go with the result so that Volley can cache it.
            Response.success(list, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: IOException) {
            Response.error(ParseError(e))
        } catch (e: JsonDataException) {
            Response.error(ParseError(e))
        }
    }
}
