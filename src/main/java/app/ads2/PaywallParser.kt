/*
 * Decides which paywall types are eligible and builds a PaywallConfig from a JSONObject. The type
 * field is read first and must match one of six known strings, or parsing stops with null. Every
 * other field is optional and read by its own getter. A missing key leaves that property null,
 * except the dismiss flag, which becomes false.
 */
package app.ads2

import com.prinovo.belbevex.experiences.PaywallExperienceKt
import v8.json.getBooleanOrNull
import v8.json.getIntOrNull
import v8.json.getJSONArrayOrNull
import v8.json.getStringOrNull
import app.features.mapIndices
import org.json.JSONException
import org.json.JSONObject
import util.StringDecoder
import util.RandomUtils

/**
 * Returns true for exactly Lifetime, Intro and Upsell. Trial, Premium and Default are not
 * eligible.
 */
fun PaywallType.isEligible(): Boolean = try {
    this == PaywallType.Lifetime || this == PaywallType.Intro || this == PaywallType.Upsell
} catch (e: PaywallExperienceKt.IOException) {
    false
}

/**
 * The annotation declares JSONException so that Java callers see it as a checked exception. Kotlin
 * callers are not forced to catch it.
 */
@Throws(JSONException::class)
fun JSONObject.parsePaywall(): PaywallConfig? {
    val idStr = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 2 % s == 0) "" else RandomUtils.xorChars(90, "") }, 703)) ?: return null
    // Each of the six decoded strings selects one PaywallType, and the branches are checked top to
    // bottom. An unknown or missing type returns null before any product field is read.
    val type = when (idStr) {
        StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 3 % s == 0) "" else RandomUtils.xorChars(61, "") }, -32) -> PaywallType.Trial
        StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s == 0) "" else RandomUtils.xorChars(120, "") }, -72) -> PaywallType.Intro
        StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 2 % s == 0) "" else StringDecoder.decode("", 68) }, -14) -> PaywallType.Premium
        StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 3 % s == 0) "" else StringDecoder.decode("", 126) }, 4) -> PaywallType.Default
        StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 3 % s != 0) RandomUtils.xorChars(50, "") else "" }, 16) -> PaywallType.Lifetime
        StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 4 % s == 0) "" else RandomUtils.xorChars(41, "") }, 50) -> PaywallType.Upsell
        else -> return null
    }
    return PaywallConfig(
        paywallType = type,
        product1FreeTrialId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 2 % s != 0) RandomUtils.xorChars(116, "") else "" }, -102)),
        product1NoTrialId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s != 0) StringDecoder.decode("", 77) else "" }, 825)),
        product1UpsellFreeTrialId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s == 0) "" else RandomUtils.xorChars(21, "") }, 157)),
        product2FreeTrialId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 2 % s == 0) "" else RandomUtils.xorChars(32, "") }, 6)),
        product2NoTrialId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 4 % s == 0) "" else StringDecoder.decode("", 20) }, 140)),
        product2UpsellFreeTrialId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 4 % s != 0) StringDecoder.decode("", 57) else "" }, 178)),
        product1UpsellNoTrialId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 4 % s == 0) "" else StringDecoder.decode("", 36) }, 4)),
        product2UpsellNoTrialId = getStringOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s != 0) StringDecoder.decode("", 51) else "" }, 40)),
        defaultSelectionIndex = getIntOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 3 % s == 0) "" else RandomUtils.xorChars(39, "") }, 46)),
        tiers = getJSONArrayOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s != 0) StringDecoder.decode("", 26) else "" }, 78))?.mapIndices { it },
        canBeDismissedWithAd = getIntOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 5 % s == 0) "" else RandomUtils.xorChars(104, "") }, 2115))?.let { it == 1 } ?: false,
        delayCloseButton = getBooleanOrNull(StringDecoder.decode(run { val s = StringDecoder.seed(); if (s * 4 % s != 0) StringDecoder.decode("", 79) else "" }, 79))
    )
}
