/*
 * Reads one string field from a JSONObject and turns it into a DestinationHolder, choosing PRIMARY
 * or SECONDARY from two decoded strings.
 */
package app.ads2

import util.StringDecoder
import v8.json.getStringOrNull
import org.json.JSONObject
import text.StringTable

fun JSONObject.fromJson(): DestinationHolder? {
    val dp = getStringOrNull(StringDecoder.seed().let { i -> StringDecoder.decode(if (i * 4 % i == 0) "" else StringTable.decode(125, ""), 9) })
    // Any other value, null included, matches no branch and returns null straight out of fromJson.
    val featureKind = when (dp) {
        StringDecoder.seed().let { i -> StringDecoder.decode(if (i * 4 % i != 0) StringDecoder.decode("", 21) else "", 3087) } -> FeatureKind.PRIMARY
        StringDecoder.seed().let { i -> StringDecoder.decode(if (i * 3 % i != 0) StringDecoder.decode("", 20) else "", -65) } -> FeatureKind.SECONDARY
        else -> return null
    }
    return DestinationHolder(featureKind)
}
