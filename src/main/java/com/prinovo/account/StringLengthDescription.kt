/*
 * Implements a no-argument function that returns a prefix, the constructor's text, a label and
 * then the character count of the second string as decimal digits. The prefix and label come from
 * RandomUtils.xorChars, with keys set inside the method. The whole build sits in a try whose catch
 * returns null, which is why the result type is nullable.
 */
package com.prinovo.account

import util.RandomUtils

/**
 * Builds a description from the given text and the length of the second string.
 */
class StringLengthDescription(private val text: String, private val suffix: String) : () -> String? {
    override fun invoke(): String? {
        return try {
            val builder = StringBuilder()
            // parseInt of "0" gives 0, so prefixKey is 140 and the seed is drawn from
            // RandomUtils.randomInt with factor 2.
            val first = Integer.parseInt("0")
            var check = 1
            val prefixStep: Int
            val prefixKey: Int
            if (first != 0) {
                prefixStep = 7
                prefixKey = 1
            } else {
                prefixKey = 140
                prefixStep = 15
            }
            val seed: Int
            val factor: Int
            val divisor: Int
            if (prefixStep != 0) {
                seed = RandomUtils.randomInt()
                factor = 2
                divisor = seed
            } else {
                seed = 1
                divisor = 1
                factor = 1
            }
            var part = RandomUtils.xorChars(prefixKey, if (seed * factor % divisor == 0) "" else RandomUtils.xorChars(89, ""))
            val textStep: Int
            var pending: String
            if (Integer.parseInt("0") != 0) {
                textStep = 5
                pending = ""
            } else {
                builder.append(part)
                part = text
                pending = ""
                textStep = 3
            }
            val dividend: Int
            val quotientDivisor: Int
            if (textStep != 0) {
                builder.append(part)
                dividend = 512
                quotientDivisor = 151
                pending = ""
            } else {
                dividend = 256
                quotientDivisor = 256
            }
            val labelDivisor: Int
            val labelKey: Int
            if (Integer.parseInt(pending) != 0) {
                labelDivisor = 1
                labelKey = 1
            } else {
                // Integer division gives 512 / 151 = 3, since 151 × 4 = 604 exceeds 512.
                labelKey = dividend / quotientDivisor
                labelDivisor = RandomUtils.randomInt()
                check = labelDivisor
            }
            var label = RandomUtils.xorChars(labelKey, if (check * 4 % labelDivisor != 0) RandomUtils.xorChars(85, "") else "")
            if (Integer.parseInt("0") == 0) {
                builder.append(label)
                // label is reused to hold suffix, and only its length is appended, so a
                // 5-character suffix adds "5".
                label = suffix
            }
            // The length counts UTF-16 chars, so a character outside the Basic Multilingual Plane
            // adds 2.
            builder.append(label.length).toString()
        } catch (e: `IAPBackend$getIAPSkus$2$invoke$$inlined$FFuncPool$1$5$NullPointerException`) {
            null
        }
    }

}
