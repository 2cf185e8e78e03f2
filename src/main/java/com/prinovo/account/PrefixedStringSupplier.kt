/*
 * Returns the decoded fragment for key 144 followed by the given text, building a new string on
 * each call.
 */
package com.prinovo.account

import util.StringDecoder

class PrefixedStringSupplier(private val text: String) : () -> String {

    // Appends the decoded prefix, then the text.
    override fun invoke(): String {
        val builder = StringBuilder()
        val flag = Integer.parseInt("0")
        var seed = 1
        val branch: Int
        val prefixKey: Int
        if (flag != 0) {
            branch = 15
            prefixKey = 1
        } else {
            prefixKey = 144
            branch = 8
        }
        val factor: Int
        val divisor: Int
        if (branch != 0) {
            // For a seed such as 3, 3 * 5 % 3 is 0, so decode receives the empty string as its
            // second argument.
            seed = StringDecoder.seed()
            factor = 5
            divisor = seed
        } else {
            factor = 1
            divisor = 1
        }
        return builder.append(StringDecoder.decode(prefixKey, if (seed * factor % divisor == 0) "" else StringDecoder.decode(29, "")))
            .append(text)
            .toString()
    }
}
