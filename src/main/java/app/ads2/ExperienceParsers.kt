/*
 * Extension parsers that turn JSONObject config into typed values. They produce a duration in
 * milliseconds from an hours field, an UnlockFeature chosen from a kind string plus a product id,
 * and an UnlockedFeatures built from an array field. Field keys come from StringDecoder. A missing
 * field gives null, except in parseList, which uses an empty array instead.
 */
package app.ads2

import common.strings.ConstantHolder
import com.prinovo.belbevex.experiences.UnlockProFeatureExperienceKt
import common.values.CipherTexts
import v8.json.getDoubleOrNull
import v8.json.getStringOrNull
import ads.trial.getJsonArrayOrNull
import org.json.JSONArray
import org.json.JSONObject
import util.StringDecoder
import ads.unlock.UnlockFeature
import util.RandomUtils

fun JSONObject.hoursToMillis(): Long? {
    try {
        // When the hours field is absent, the function returns null before any arithmetic runs.
        val h = getDoubleOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 2 % s != 0) RandomUtils.xorChars(121, "") else "" }, -37)) ?: return null
        // hours to milliseconds
        return (h * 3600000L).toLong()
    } catch (e: UnlockProFeatureExperienceKt.ParseException) {
    }
    return null
}

fun JSONObject.parseAction(): UnlockFeature? {
    try {
        // Both the product id and the kind must be present. The id is read first, so a missing id
        // returns null before the kind is looked up.
        val productId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 2 % s != 0) RandomUtils.xorChars(58, "") else "" }, 6)) ?: return null
        val kind = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s == 0) "" else StringDecoder.decode(CipherTexts.encodedText, 99) }, -35)) ?: return null
        // Four fixed kind strings each map to one UnlockFeature subtype, and each subtype carries
        // the same productId. Any other kind falls through to the prefix check below.
        return when (kind) {
            StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 3 % s == 0) "" else StringDecoder.decode("", 98) }, 61) -> UnlockFeature.ProductUnlock(productId)
            StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s != 0) StringDecoder.decode("", 121) else "" }, 221) -> UnlockFeature.PurchaseUnlock(productId)
            StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 3 % s == 0) "" else StringDecoder.decode("", 104) }, 101) -> UnlockFeature.ProjectUnlock(productId)
            StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 3 % s != 0) StringDecoder.decode("", 72) else "" }, 4) -> UnlockFeature.ServiceUnlock(productId)
            else -> {
                // A kind starting with the decoded prefix yields an EffectUnlock that carries an
                // extra argument taken from the kind. A kind that matches nothing gives null.
                if (kind.startsWith(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s == 0) ConstantHolder.encodedText else RandomUtils.xorChars(97, "") }, 1755))) {
                    val arg = (if (Integer.parseInt("0") != 0) null else kind.split(""))?.getOrNull(1)
                    if (arg != null) UnlockFeature.EffectUnlock(productId, arg) else null
                } else null
            }
        }
    } catch (e: UnlockProFeatureExperienceKt.ParseException) {
        // A ParseException raised while reading either field gives null, the same result as a
        // missing field.
        return null
    }
}

fun JSONObject.parseList(): UnlockedFeatures {
    // An absent array becomes an empty JSONArray, so this function always builds an
    // UnlockedFeatures and never returns null.
    val unlockedArr = getJsonArrayOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 2 % s != 0) StringDecoder.decode("", 4) else "" }, 2135)) ?: JSONArray()
    return UnlockedFeatures(unlockedArr)
}
