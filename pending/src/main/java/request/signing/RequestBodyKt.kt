package request.signing

import java.io.IOException
import okhttp3.Request
import okio.Buffer
import util.common.HexUtils

/** Hex-encodes the body of a copy of this request; returns an empty string if it cannot be written. */
internal fun Request.readRequestBody(): String {
    return try {
        val buffer = Buffer()
        val requestCopy =
            newBuilder()
                .build()
        requestCopy.body?.writeTo(buffer)
        HexUtils.toHexString(buffer.readByteArray())
    } catch (e: IOException) {
        ""
    }
}
