/*
 * Implements a no-argument function that returns a prefix, the constructor's text, a label and the
 * stored value, in that order. The prefix and the label both come from RandomUtils.xorChars, with
 * keys 297 and 99. The value is appended through StringBuilder.append(Any?), which renders null as
 * "null".
 */
package com.prinovo.account

import util.RandomUtils

/**
 * Builds a description from the given text and the given value.
 */
class ProductTitleDescription(private val text: String, private val value: Any?) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        val first = Integer.parseInt("0")
        var check = 1
        val prefixStep: Int
        val prefixKey: Int
        if (first != 0) {
            prefixStep = 7
            prefixKey = 1
        } else {
            prefixKey = 297
            prefixStep = 2
        }
        val seed: Int
        val factor: Int
        val divisor: Int
        if (prefixStep != 0) {
            seed = RandomUtils.randomInt()
            factor = 4
            divisor = seed
        } else {
            seed = 1
            divisor = 1
            factor = 1
        }
        var part = RandomUtils.xorChars(prefixKey, if (seed * factor % divisor != 0) RandomUtils.xorChars(69, "") else "")
        if (Integer.parseInt("0") == 0) {
            builder.append(part)
            part = text
        }
        // withText is the same builder object, so the later appends extend the text already
        // collected.
        val withText = builder.append(part)
        val labelDivisor: Int
        val labelKey: Int
        if (Integer.parseInt("0") != 0) {
            labelDivisor = 1
            labelKey = 1
        } else {
            check = RandomUtils.randomInt()
            labelKey = 99
            labelDivisor = check
        }
        // The inner argument is empty when check × 3 divides evenly by labelDivisor, which holds
        // the same random number as check.
        return withText.append(RandomUtils.xorChars(labelKey,
                if (check * 3 % labelDivisor != 0) RandomUtils.xorChars(123, "") else ""))
                .append(value).toString()
    }
}
