/*
 * Wraps a single message between two xorChars pieces when invoked. The closing piece can draw on
 * shared StringConstants text, and the string is rebuilt on every call.
 */
package com.prinovo.backup.domain.usecases.internal

import util.RandomUtils
import shared.strings.StringConstants

class SimpleMessage(private val message: String) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val parsed = "0".toInt()
        if (parsed == 0) {
            val firstKey = RandomUtils.randomInt()
            builder.append(RandomUtils.xorChars(-102, if (firstKey * 3 % firstKey != 0) RandomUtils.xorChars(54, "") else ""))
            builder.append(message)
        }

        val secondKey = RandomUtils.randomInt()
        // Unlike the sibling classes, when this key test holds the branch passes
        // StringConstants.encodedText to xorChars. It does not pass an empty string.
        return builder.append(RandomUtils.xorChars(4, if (secondKey * 4 % secondKey == 0) StringConstants.encodedText else RandomUtils.xorChars(10, ""))).toString()
    }
}
