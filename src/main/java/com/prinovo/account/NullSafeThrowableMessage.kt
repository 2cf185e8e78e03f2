/*
 * Builds a string from the decoded fragment for key -19, the given text, a second decoded fragment
 * and the throwable. StringBuilder writes a null throwable as the text "null". If the exception
 * type named in the catch clause is thrown while the string is built, invoke returns null instead.
 * That is why the return type is String?.
 */
package com.prinovo.account

import util.StringDecoder

class NullSafeThrowableMessage(private val text: String, private val throwable: Throwable?) : () -> String? {

    // Joins decoded fragments with the text and the throwable.
    override fun invoke(): String? {
        var state = ""
        return try {
            val builder = StringBuilder()
            val flag = Integer.parseInt("0")
            var seed = 1
            val branch: Int
            val prefixKey: Int
            if (flag != 0) {
                branch = 13
                prefixKey = 1
            } else {
                // With flag equal to 0 this branch is taken, so the leading fragment uses key -19.
                prefixKey = -19
                branch = 10
            }
            val prefixSeed: Int
            val prefixDivisor: Int
            val prefixFactor: Int
            if (branch != 0) {
                prefixSeed = StringDecoder.seed()
                prefixDivisor = prefixSeed
                prefixFactor = 2
            } else {
                prefixSeed = 1
                prefixDivisor = 1
                prefixFactor = 1
            }
            var part = StringDecoder.decode(
                prefixKey,
                if (prefixSeed * prefixFactor % prefixDivisor != 0) AccountStrings.Decoder.decode("", 95) else ""
            )
            val textStep: Int
            val textState: String
            if (Integer.parseInt("0") != 0) {
                textStep = 8
                textState = ""
            } else {
                builder.append(part)
                part = text
                textState = ""
                textStep = 5
            }
            val suffixBase: Int
            val suffixFactor: Int
            if (textStep != 0) {
                builder.append(part)
                suffixBase = 55
                suffixFactor = 19
            } else {
                suffixBase = 0
                suffixFactor = 0
                state = textState
            }
            val suffixSeed: Int
            val suffixKey: Int
            if (Integer.parseInt(state) != 0) {
                suffixSeed = 1
                suffixKey = 1
            } else {
                suffixSeed = StringDecoder.seed()
                // The key for the fragment before the throwable is 55 * 19 = 1045.
                suffixKey = suffixBase * suffixFactor
                seed = suffixSeed
            }
            // append(throwable) uses Throwable.toString(). By default that is the class name
            // followed by the message, not the stack trace.
            builder.append(StringDecoder.decode(suffixKey, if (seed * 2 % suffixSeed == 0) "" else StringDecoder.decode(36, "")))
                .append(throwable)
                .toString()
        } catch (e: `IAPBackend$verifyPurchase$2$invoke$$inlined$FFunc$1$3$NullPointerException`) {
            null
        }
    }
}
