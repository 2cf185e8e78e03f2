/*
 * Implements a no-argument function that assembles a string from the constructor's text, the
 * stored Result's success state and the stored list's size, closed by a parenthesis. invoke
 * appends a prefix, the text, a label, the flag, a suffix and the size to one StringBuilder. The
 * prefix, label and suffix keys are worked out inside the method and passed to
 * RandomUtils.xorChars. Flags and dividends set in one step feed the next.
 */
package com.prinovo.account

import util.RandomUtils

/**
 * Builds a summary from the given text, the success state of the result and the size of the list.
 */
class ProductListSummary(private val text: String, private val value: Result<*>, private val items: List<*>) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // parseInt of "0" is 0, so prefixKey is -35 and the seed is drawn from
        // RandomUtils.randomInt with factor 3.
        val first = Integer.parseInt("0")
        var check = 1
        val prefixStep: Int
        val prefixKey: Int
        if (first != 0) {
            prefixStep = 9
            prefixKey = 1
        } else {
            prefixKey = -35
            prefixStep = 5
        }
        val seed: Int
        val factor: Int
        val divisor: Int
        if (prefixStep != 0) {
            seed = RandomUtils.randomInt()
            factor = 3
            divisor = seed
        } else {
            seed = 1
            divisor = 1
            factor = 1
        }
        var part = RandomUtils.xorChars(prefixKey, if (seed * factor % divisor == 0) "" else RandomUtils.xorChars(24, ""))
        val second = Integer.parseInt("0")
        var resultStep = 4
        var pending = ""
        var textPending: String
        val textStep: Int
        if (second != 0) {
            textPending = ""
            textStep = 4
        } else {
            builder.append(part)
            part = text
            textStep = 10
            textPending = ""
        }
        var sizeDividend = 256
        val dividend: Int
        val quotientDivisor: Int
        if (textStep != 0) {
            builder.append(part)
            dividend = 822
            quotientDivisor = 218
            textPending = ""
        } else {
            dividend = 256
            quotientDivisor = 256
        }
        val labelKey: Int
        val labelCheck: Int
        if (Integer.parseInt(textPending) != 0) {
            labelKey = 1
            labelCheck = 1
        } else {
            // This is integer division: 822 / 218 = 3, since 218 × 4 = 872 exceeds 822, so the
            // label key is 3.
            labelKey = dividend / quotientDivisor
            labelCheck = RandomUtils.randomInt()
        }
        val label = RandomUtils.xorChars(labelKey, if (labelCheck * 5 % labelCheck == 0) "" else RandomUtils.xorChars(50, ""))
        val third = Integer.parseInt("0")
        var list: List<*>? = null
        val result: Result<*>?
        if (third != 0) {
            pending = ""
            result = null
        } else {
            builder.append(label)
            result = value
            // Setting resultStep to 13 here keeps it non-zero, so the success flag is appended in
            // the next step.
            resultStep = 13
        }
        if (resultStep != 0) {
            // a missing result reads as success, as Result does for a null value
            builder.append(result?.isSuccess ?: true)
            sizeDividend = 623
            pending = ""
        }
        val suffixKey: Int
        if (Integer.parseInt(pending) != 0) {
            suffixKey = 1
        } else {
            // After the result step sets sizeDividend to 623, the key is 623 / 112 = 5, since 112
            // × 5 = 560. Left at 256, the key would be 2.
            suffixKey = sizeDividend / 112
            check = RandomUtils.randomInt()
        }
        val suffix = RandomUtils.xorChars(suffixKey, if (check * 3 % check == 0) "" else StringTables.StringTableHelper.decode("", 105))
        if (Integer.parseInt("0") == 0) {
            builder.append(suffix)
            list = items
        }
        return builder.append(list!!.size).append(')').toString()
    }

}
