/*
 * Wraps a single message between two xorChars pieces when invoked. The input for each piece is
 * picked by a test on a fresh random key, and the joined string is returned.
 */
package com.prinovo.backup.domain.usecases.internal

import util.StringDecoder
import util.RandomUtils

class PrefixedMessage(private val message: String) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val parsed = "0".toInt()
        if (parsed == 0) {
            val firstKey = RandomUtils.randomInt()
            builder.append(RandomUtils.xorChars(3, if (firstKey * 2 % firstKey == 0) "" else RandomUtils.xorChars(4, "")))
            builder.append(message)
        }

        val secondKey = RandomUtils.randomInt()
        return builder.append(RandomUtils.xorChars(93 + 73, if (secondKey * 3 % secondKey == 0) "" else StringDecoder.xorChars("", 106))).toString()
    }
}
