/*
 * Builds a string from a decoded fragment, the given text, a second decoded fragment, the index
 * right-aligned to four characters, a third decoded fragment and the caller's suffix, in that
 * order. Each invoke call starts a fresh StringBuilder, so calls share no state and can be
 * repeated. Every fragment comes from StringDecoder.decode with an integer key, and the keys are
 * computed from the branch constants below. Branches guarded by Integer.parseInt("0") != 0 are
 * never taken, because that parse always gives 0.
 */
package com.prinovo.account

import util.StringDecoder

/**
 * Implements the function type () -> String, so the message is only built when the instance is
 * invoked.
 */
class FormattedIndexedMessage(private val text: String, private val index: Int, private val suffix: String) :
    () -> String {

    // Joins decoded fragments with the text, the padded index and the suffix.
    override fun invoke(): String {
        val builder = StringBuilder()
        var state = ""
        val flag = Integer.parseInt("0")
        var seed = 1
        val branch: Int
        val prefixKey: Int
        if (flag != 0) {
            branch = 8
            prefixKey = 1
        } else {
            // With flag equal to 0 this branch is the one taken, so the first fragment uses key
            // 15.
            prefixKey = 15
            branch = 12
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
        // The second argument is the empty string whenever prefixSeed * 2 is divisible by
        // prefixSeed; for example, seed 9 gives 18 % 9 = 0.
        var part = StringDecoder.decode(
            prefixKey,
            if (prefixSeed * prefixFactor % prefixDivisor == 0) "" else AccountStrings.Decoder.decode("", 40)
        )
        val textFlag = Integer.parseInt("0")
        var fallbackState = ""
        var textState: String
        val textStep: Int
        if (textFlag != 0) {
            textState = ""
            textStep = 6
        } else {
            builder.append(part)
            part = text
            textStep = 14
            textState = ""
        }
        var suffixBase = 0
        val infixBase: Int
        val infixFactor: Int
        if (textStep != 0) {
            builder.append(part)
            infixBase = 23
            infixFactor = 3
            textState = ""
        } else {
            infixFactor = 1
            infixBase = 0
        }
        val infixKey: Int
        val infixSeed: Int
        if (Integer.parseInt(textState) != 0) {
            infixKey = 1
            infixSeed = 1
        } else {
            // The key for the middle fragment is 23 * 3 = 69.
            infixKey = infixBase * infixFactor
            infixSeed = StringDecoder.seed()
        }
        var indexStep = 5
        val infix = StringDecoder.decode(
            infixKey,
            if (infixSeed * 5 % infixSeed == 0) "" else AccountStrings.Decoder.decode("", 32)
        )
        var indexState: String
        val number: Int
        if (Integer.parseInt("0") != 0) {
            indexState = ""
            number = 1
        } else {
            builder.append(infix)
            number = index
            indexStep = 2
            indexState = ""
        }
        var digits: String?
        val width: Int
        var counter: Int
        if (indexStep != 0) {
            // digits is the decimal form of index. padStart(4) below adds spaces on the left, so
            // index 7 becomes three spaces and then 7, while 12345 stays whole because padStart
            // never truncates.
            digits = number.toString()
            width = 4
            counter = 0
            indexState = ""
        } else {
            counter = indexStep + 6
            width = 1
            digits = null
        }
        if (Integer.parseInt(indexState) != 0) {
            counter += 8
            fallbackState = indexState
        } else {
            digits = digits!!.padStart(width)
            counter += 11
        }
        val suffixOffset: Int
        if (counter != 0) {
            builder.append(digits)
            suffixBase = 58
            suffixOffset = -45
        } else {
            state = fallbackState
            suffixOffset = 0
        }
        val suffixSeed: Int
        val suffixKey: Int
        if (Integer.parseInt(state) != 0) {
            suffixSeed = 1
            suffixKey = 1
        } else {
            suffixSeed = StringDecoder.seed()
            // The key for the suffix fragment is 58 - (-45) = 103.
            suffixKey = suffixBase - suffixOffset
            seed = suffixSeed
        }
        // The caller's suffix goes after the decoded suffix fragment, so it always ends the
        // result.
        return builder.append(
            StringDecoder.decode(suffixKey, if (seed * 2 % suffixSeed != 0) AccountStrings.Decoder.decode("", 48) else "")
        )
            .append(suffix)
            .toString()
    }
}
