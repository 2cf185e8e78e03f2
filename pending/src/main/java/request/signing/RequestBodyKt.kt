package request.signing

import Roi.Sm
import java.io.IOException
import qDh.f_2
import util.common.HexUtils

/** Hex-encodes the body of a copy of this request; returns an empty string if it cannot be written. */
internal fun Sm.readRequestBody(): String {
    return try {
        val buffer = f_2()
        val requestCopy =
            BW()
                .h()
        requestCopy.XF()?.BW(buffer)
        HexUtils.toHexString(buffer.w())
    } catch (e: IOException) {
        ""
    }
}
