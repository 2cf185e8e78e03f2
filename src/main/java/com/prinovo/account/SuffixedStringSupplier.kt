/*
 * Returns the decoded fragment for key 3, the given text and the decoded fragment for key 98, in
 * that order. Each call builds a new string.
 */
package com.prinovo.account

import util.StringDecoder

class SuffixedStringSupplier(private val text: String) : () -> String {

    // Appends the decoded prefix, the text and the decoded suffix.
    override fun invoke(): String {
        val builder = StringBuilder()
        val flag = Integer.parseInt("0")
        var seed = 1
        val branch: Int
        val prefixKey: Int
        if (flag != 0) {
            branch = 14
            prefixKey = 1
        } else {
            prefixKey = 3
            branch = 5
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
            if (prefixSeed * prefixFactor % prefixDivisor != 0) AccountStrings.Decoder.decode("", 76) else ""
        )
        // This branch always runs. It appends the prefix and switches part to text, so the next
        // append adds the text.
        if (Integer.parseInt("0") == 0) {
            builder.append(part)
            part = text
        }
        // result is the same builder, so later appends still go to it.
        val result = builder.append(part)
        val suffixDivisor: Int
        val suffixKey: Int
        if (Integer.parseInt("0") != 0) {
            suffixDivisor = 1
            suffixKey = 1
        } else {
            // A fresh seed is fetched for the suffix. For a seed such as 4, 4 * 2 % 4 is 0, so
            // decode with key 98 receives the empty string.
            seed = StringDecoder.seed()
            suffixKey = 98
            suffixDivisor = seed
        }
        return result.append(
            StringDecoder.decode(suffixKey, if (seed * 2 % suffixDivisor != 0) AccountStrings.Decoder.decode("", 63) else "")
        ).toString()
    }
}
