/*
 * Reads one string field from a JSONObject and maps it to one of two RouteTarget values, returned
 * inside an AdTypeHolder; any other value gives null.
 */
package app.ads2

import com.facebook.animated.webp.XUE.iBQCzB
import v8.json.getStringOrNull
import org.json.JSONObject
import util.StringDecoder
import util.RandomUtils

fun JSONObject.parseDestination(): AdTypeHolder? {
    val raw = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 3 % s == 0) "" else StringDecoder.decode(iBQCzB.zkTKKHqAAcnPWP, 99) }, 4))
    // A missing field leaves raw null, which matches neither branch, so the else branch returns
    // null from the whole function.
    val target = when (raw) {
        StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 2 % s == 0) "" else StringDecoder.decode("", 90) }, 3) -> RouteTarget.Primary
        StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 4 % s == 0) "" else RandomUtils.xorChars(113, "") }, 50) -> RouteTarget.Secondary
        else -> return null
    }
    return AdTypeHolder(target)
}
