/*
 * Returns the decoded fragment for key 4, the given text and a decoded tail fragment. The tail key
 * is the product of two constants that are set in the branch that appends the text.
 */
package com.prinovo.account

import util.StringDecoder

class TailedStringSupplier(private val text: String) : () -> String {

    // Appends the decoded prefix, the text and the decoded tail.
    override fun invoke(): String {
        val builder = StringBuilder()
        var state = ""
        val flag = Integer.parseInt("0")
        var seed = 1
        val branch: Int
        val prefixKey: Int
        if (flag != 0) {
            branch = 12
            prefixKey = 1
        } else {
            // With flag equal to 0 this branch is taken, so the prefix uses key 4.
            prefixKey = 4
            branch = 5
        }
        val prefixSeed: Int
        val prefixFactor: Int
        val prefixDivisor: Int
        if (branch != 0) {
            prefixSeed = StringDecoder.seed()
            prefixFactor = 2
            prefixDivisor = prefixSeed
        } else {
            prefixSeed = 1
            prefixDivisor = 1
            prefixFactor = 1
        }
        var part = StringDecoder.decode(
            prefixKey,
            if (prefixSeed * prefixFactor % prefixDivisor != 0) AccountStrings.Decoder.decode("", 54) else ""
        )
        val textState: String
        val textStep: Int
        if (Integer.parseInt("0") != 0) {
            textState = ""
            textStep = 5
        } else {
            // parseInt("0") is 0, so this branch runs. It appends the prefix and switches part to
            // text, and textStep 9 lets the next block append the text.
            builder.append(part)
            part = text
            textStep = 9
            textState = ""
        }
        val suffixBase: Int
        val suffixFactor: Int
        if (textStep != 0) {
            builder.append(part)
            // The tail key is 11 * 13 = 143.
            suffixBase = 11
            suffixFactor = 13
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
            suffixKey = suffixBase * suffixFactor
            seed = suffixSeed
        }
        // With a seed such as 6, 6 * 5 % 6 is 0, so the inner decode with key 120 is skipped and
        // the empty string is passed.
        return builder.append(
            StringDecoder.decode(suffixKey, if (seed * 5 % suffixSeed != 0) StringDecoder.decode(120, "") else "")
        ).toString()
    }
}
