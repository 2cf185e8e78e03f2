/*
 * Negative-button callback for the account prompt. It reads the activity's linked providers and
 * picks one provider string through two membership checks on that list. It then starts
 * authentication for that provider, tagged with SlotHost.OPTIONS_MENU, and dismisses the dialog.
 * Every branch guarded by Integer.parseInt of the literal "0" takes its else side. Only
 * OnCreate8Part11ParseException is swallowed, and anything thrown before dismiss leaves the prompt
 * open.
 */
package com.prinovo.app.motion.activities

import com.prinovo.widget.PromptDialog
import util.StringDecoder
import text.TextDecoder

/**
 * The activity is both the source of the provider list and the target of startProviderAuth.
 */
class ProviderAuthLambda(private val activity: ManageAccountActivity) : (PromptDialog) -> Unit {
    override fun invoke(p1: PromptDialog) {
        try {
            // Chooses the provider to authenticate with, depending on which providers are linked
            val gate = Integer.parseInt("0")
            var providers: ArrayList<String>? = null
            val state: Int
            var digits: String
            val linkedProviders: ArrayList<String>?
            if (gate != 0) {
                state = 7
                digits = ""
                linkedProviders = null
            } else {
                linkedProviders = ManageAccountActivity.getLinkedProviders(activity)
                digits = ""
                state = 2
            }
            var seed = 1
            val key: Int
            // state is 2, so key becomes -7 for the first membership check.
            if (state != 0) {
                key = -7
                digits = ""
            } else {
                key = 1
            }
            val value: Int
            val divisor: Int
            val factor: Int
            // Here factor is 3 and divisor equals value, both taken from StringDecoder.seed().
            if (Integer.parseInt(digits) != 0) {
                value = 1
                divisor = 1
                factor = 1
            } else {
                value = StringDecoder.seed()
                divisor = value
                factor = 3
            }
            val provider: String
            // The first check decides the outcome when it matches: if the list contains the string
            // derived with key -7, the provider is built with key 115. Otherwise the second lookup
            // decides.
            if (linkedProviders!!.contains(StringDecoder.xorChars(key, if (value * factor % divisor == 0) "" else StringDecoder.xorChars(111, "")))) {
                val modulus: Int
                val resultKey: Int
                if (Integer.parseInt("0") != 0) {
                    modulus = 1
                    resultKey = 1
                } else {
                    seed = StringDecoder.seed()
                    resultKey = 115
                    modulus = seed
                }
                val encoded = if (seed * 5 % modulus != 0) StringDecoder.xorChars(78, "") else ""
                provider = StringDecoder.xorChars(resultKey, encoded)
            } else {
                val base: Int
                val step: Int
                val multiplier: Int
                if (Integer.parseInt("0") != 0) {
                    base = 0
                    step = 10
                    multiplier = 0
                } else {
                    // The list is fetched a second time instead of reusing linkedProviders. This
                    // branch always runs, so providers is non-null at the !! below.
                    providers = ManageAccountActivity.getLinkedProviders(activity)
                    base = 51
                    multiplier = 29
                    step = 3
                }
                val otherKey: Int
                val otherSeed: Int
                if (step != 0) {
                    // step is 3, which is non-zero, so the key is 51 * 29 = 1479.
                    otherKey = base * multiplier
                    otherSeed = StringDecoder.seed()
                } else {
                    otherKey = 1
                    otherSeed = 1
                }
                // The second check is negated: if the string derived with key 1479 is absent, the
                // provider uses key 21.
                if (!providers!!.contains(StringDecoder.xorChars(otherKey, if (otherSeed * 3 % otherSeed == 0) "" else TextDecoder.decode("", 53)))) {
                    val modulus: Int
                    val resultKey: Int
                    if (Integer.parseInt("0") != 0) {
                        modulus = 1
                        resultKey = 1
                    } else {
                        seed = StringDecoder.seed()
                        resultKey = 21
                        modulus = seed
                    }
                    provider = StringDecoder.xorChars(resultKey, if (seed * 2 % modulus == 0) "" else TextDecoder.decode("", 110))
                } else {
                    // If that string is present, the provider is built with key 58 instead.
                    val modulus: Int
                    val resultKey: Int
                    if (Integer.parseInt("0") != 0) {
                        modulus = 1
                        resultKey = 1
                    } else {
                        seed = StringDecoder.seed()
                        resultKey = 58
                        modulus = seed
                    }
                    val encoded = if (seed * 3 % modulus != 0) TextDecoder.decode("", 105) else ""
                    provider = StringDecoder.xorChars(resultKey, encoded)
                }
            }
            // This callback tags the request with SlotHost.OPTIONS_MENU, while
            // SecondProviderAuthLambda passes SlotHost.ACCOUNT_SCREEN.
            ManageAccountActivity.startProviderAuth(activity, provider, SlotHost.OPTIONS_MENU)
            // The dialog is dismissed only after startProviderAuth returns, so a throw there skips
            // dismissal.
            p1.dismiss()
        } catch (e: OnCreate8Part11ParseException) {}
    }
}
