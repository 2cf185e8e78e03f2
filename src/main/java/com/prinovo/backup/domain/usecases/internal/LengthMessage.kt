/*
 * Describes a text by its size, not its content. The result is an xorChars piece, the message, a
 * second piece, and then the character count of text. Each invoke rebuilds the string and draws
 * new keys.
 */
package com.prinovo.backup.domain.usecases.internal

import util.StringDecoder
import util.RandomUtils

class LengthMessage(
    private val message: String,
    private val text: String
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()

        val parsed = "0".toInt()
        if (parsed == 0) {
            val firstKey = StringDecoder.randomInt()
            builder.append(
                    StringDecoder.xorChars(
                    if (firstKey * 2 % firstKey != 0) StringDecoder.xorChars("", 13) else "",
                            2655
            ))
            builder.append(message)
        }

        val secondKey = StringDecoder.randomInt()
        builder.append(StringDecoder.xorChars(if (secondKey * 3 % secondKey != 0) RandomUtils.xorChars(35, "") else "", 135))
        // Only the length goes into the output, so "abc" adds 3 and an empty text adds 0. The text
        // itself never appears.
        builder.append(text.length)

        return builder.toString()
    }
}
