/*
 * Implements a no-argument function that builds one string from the constructor's text, the
 * success state of the stored Result and the size of the stored list. invoke fills a single
 * StringBuilder, alternating constant pieces obtained through StringTables.StringTableHelper with
 * the caller's values, and ends with a closing parenthesis. Each step picks its branch from an
 * integer flag. Values pass from one step to the next through the locals part, label, suffix and
 * pending.
 */
package com.prinovo.account

import util.RandomUtils

/**
 * Builds a description from the given text, the success state of the result and the size of the list.
 */
class ProductListDescription(private val text: String, private val value: Result<*>, private val items: List<*>) : () -> String {
    override fun invoke(): String {
        // Order: decoded prefix, text, decoded label, success flag, decoded label, list size and ')'
        val builder = StringBuilder()
        // Integer.parseInt of "0" gives 0, so the else branch below runs: the seed comes from
        // StringTableHelper.nextInt, the divisor equals the seed, and the factor is 3.
        val first = Integer.parseInt("0")
        var resultStep = 3
        var sizeCheck = 1
        val seed: Int
        val divisor: Int
        val factor: Int
        if (first != 0) {
            seed = 1
            divisor = 1
            factor = 1
        } else {
            seed = StringTables.StringTableHelper.nextInt()
            divisor = seed
            factor = 3
        }
        var part = if (seed * factor % divisor == 0) "" else RandomUtils.xorChars(7, "")
        val second = Integer.parseInt("0")
        var pending = ""
        val textStep: Int
        var textPending: String
        if (second != 0) {
            textStep = 9
            textPending = ""
        } else {
            part = StringTables.StringTableHelper.decode(part, 5)
            textStep = 12
            textPending = ""
        }
        if (textStep != 0) {
            builder.append(part)
            part = text
            textPending = ""
        }
        val labelCheck: Int
        if (Integer.parseInt(textPending) != 0) {
            labelCheck = 1
        } else {
            builder.append(part)
            labelCheck = StringTables.StringTableHelper.nextInt()
        }
        var label = if (labelCheck * 5 % labelCheck != 0) StringTables.StringTableHelper.decode("", 109) else ""
        if (Integer.parseInt("0") != 0) {
            resultStep = 13
            pending = ""
        } else {
            // Key -75 is passed to decode, and the result becomes the label appended just before
            // the success flag.
            label = StringTables.StringTableHelper.decode(label, -75)
        }
        var list: List<*>? = null
        val result: Result<*>?
        if (resultStep != 0) {
            builder.append(label)
            result = value
            pending = ""
        } else {
            result = null
        }
        if (Integer.parseInt(pending) == 0) {
            // a missing result reads as success, as Result does for a null value
            builder.append(result?.isSuccess ?: true)
            sizeCheck = StringTables.StringTableHelper.nextInt()
        }
        var suffix = if (sizeCheck * 5 % sizeCheck == 0) "" else StringTables.StringTableHelper.decode("", 41)
        val suffixStep: Int
        if (Integer.parseInt("0") != 0) {
            suffixStep = 15
        } else {
            // The suffix goes through decode with key -63 and is appended just before the list
            // size.
            suffix = StringTables.StringTableHelper.decode(suffix, -63)
            suffixStep = 10
        }
        if (suffixStep != 0) {
            builder.append(suffix)
            list = items
        }
        // The size counts every element, null entries included, because the list is typed List<*>.
        return builder.append(list!!.size).append(')').toString()
    }

}
