/*
 * Implements a no-argument function that builds a string from the constructor's text, the stored
 * Result's success state and the stored list's size. invoke appends to one StringBuilder in this
 * order: a prefix, the text, a label, the success flag, a suffix, the list size and a closing
 * parenthesis. The prefix, label and suffix each come from RandomUtils.xorChars, using a key
 * computed inside the method. Integer flags set in each step decide how the next step runs.
 */
package com.prinovo.account

import util.RandomUtils

/**
 * Builds a label from the given text, the success state of the result and the size of the list.
 */
class ProductListLabel(private val text: String, private val value: Result<*>, private val items: List<*>) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        // parseInt of "0" is 0, so the prefix key is 160 and prefixStep is 3. Because prefixStep
        // is non-zero, the seed is drawn from RandomUtils.randomInt with factor 5.
        val first = Integer.parseInt("0")
        var resultStep = 13
        var check = 1
        val prefixStep: Int
        val prefixKey: Int
        if (first != 0) {
            prefixStep = 13
            prefixKey = 1
        } else {
            prefixKey = 160
            prefixStep = 3
        }
        var textStep = 5
        val seed: Int
        val divisor: Int
        val factor: Int
        if (prefixStep != 0) {
            seed = RandomUtils.randomInt()
            divisor = seed
            factor = 5
        } else {
            seed = 1
            divisor = 1
            factor = 1
        }
        // The inner argument is the empty string when seed times 5 divides evenly by the seed.
        // Otherwise it is a string from decode with key 23.
        var part = RandomUtils.xorChars(prefixKey, if (seed * factor % divisor == 0) "" else StringTables.StringTableHelper.decode("", 23))
        val second = Integer.parseInt("0")
        var pending = ""
        var textPending: String
        if (second != 0) {
            textStep = 15
            textPending = ""
        } else {
            builder.append(part)
            part = text
            textPending = ""
        }
        var sizeBase = 0
        val labelBase: Int
        val labelOffset: Int
        if (textStep != 0) {
            builder.append(part)
            labelBase = 107
            labelOffset = -55
            textPending = ""
        } else {
            labelBase = 0
            labelOffset = 0
        }
        val labelKey: Int
        val labelCheck: Int
        if (Integer.parseInt(textPending) != 0) {
            labelKey = 1
            labelCheck = 1
        } else {
            // With the base and offset set in the text step, the key works out to 107 + (-55) =
            // 52.
            labelKey = labelBase + labelOffset
            labelCheck = RandomUtils.randomInt()
        }
        val label = RandomUtils.xorChars(labelKey,
                if (labelCheck * 3 % labelCheck != 0) StringTables.StringTableHelper.decode("", 66) else "")
        val third = Integer.parseInt("0")
        var list: List<*>? = null
        val result: Result<*>?
        if (third != 0) {
            resultStep = 4
            pending = ""
            result = null
        } else {
            builder.append(label)
            result = value
        }
        if (resultStep != 0) {
            // a missing result reads as success, as Result does for a null value
            builder.append(result?.isSuccess ?: true)
            // sizeBase becomes 82 here, so the suffix key below is 82 + 30 = 112. Had this step
            // not run, sizeBase would stay 0 and the key would be 30.
            sizeBase = 82
            pending = ""
        }
        val suffixKey: Int
        if (Integer.parseInt(pending) != 0) {
            suffixKey = 1
        } else {
            check = RandomUtils.randomInt()
            suffixKey = sizeBase + 30
        }
        val suffix = RandomUtils.xorChars(suffixKey,
                if (check * 2 % check == 0) "" else StringTables.StringTableHelper.decode("", 118))
        if (Integer.parseInt("0") == 0) {
            builder.append(suffix)
            list = items
        }
        return builder.append(list!!.size).append(')').toString()
    }
}
