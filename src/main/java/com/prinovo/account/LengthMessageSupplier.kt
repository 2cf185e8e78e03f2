/*
 * Builds a string from a decoded fragment, the given text, a second decoded fragment and the
 * character count of value, in that order. Both fragments come from AccountStrings.Decoder.decode,
 * and each call passes in the previous string together with a key.
 */
package com.prinovo.account

import util.StringDecoder

class LengthMessageSupplier(private val text: String, private val value: String) : () -> String {

    // Joins decoded fragments with the text and the length of the value.
    override fun invoke(): String {
        val builder = StringBuilder()
        val flag = Integer.parseInt("0")
        var seed = 1
        val headSeed: Int
        val headDivisor: Int
        val headFactor: Int
        if (flag != 0) {
            headSeed = 1
            headDivisor = 1
            headFactor = 1
        } else {
            headSeed = AccountStrings.Decoder.seed()
            headFactor = 2
            headDivisor = headSeed
        }
        // For a seed such as 5, 5 * 2 % 5 is 0, so part starts as the empty string before it is
        // decoded with key 3.
        var part = if (headSeed * headFactor % headDivisor == 0) "" else AccountStrings.Decoder.decode("", 125)
        val textFlag = Integer.parseInt("0")
        var lengthStep = 3
        val textStep: Int
        var state: String
        if (textFlag != 0) {
            textStep = 11
            state = ""
        } else {
            part = AccountStrings.Decoder.decode(part, 3)
            state = ""
            textStep = 8
        }
        if (textStep != 0) {
            builder.append(part)
            part = text
            state = ""
        }
        if (Integer.parseInt(state) == 0) {
            builder.append(part)
            seed = AccountStrings.Decoder.seed()
        }
        var lengthPart = if (seed * 4 % seed != 0) StringDecoder.decode(8, "") else ""
        if (Integer.parseInt("0") != 0) {
            lengthStep = 14
        } else {
            // The fragment that goes before the length is decoded with key 6.
            lengthPart = AccountStrings.Decoder.decode(lengthPart, 6)
        }
        if (lengthStep != 0) {
            builder.append(lengthPart)
            lengthPart = value
        }
        // Only the length of value is appended, not its contents; for value "abc" this appends 3.
        return builder.append(lengthPart.length).toString()
    }
}
