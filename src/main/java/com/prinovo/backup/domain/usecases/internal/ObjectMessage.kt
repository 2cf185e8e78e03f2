/*
 * Joins a message with any value when invoked. The result is an xorChars piece, the message,
 * another piece, and then the value's string form. Both guarded blocks run on every call because
 * their parsed value is 0.
 */
package com.prinovo.backup.domain.usecases.internal

import util.StringDecoder
import util.RandomUtils

class ObjectMessage(private val message: String, private val value: Any?) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val parsed = "0".toInt()
        if (parsed == 0) {
            val firstKey = RandomUtils.randomInt()
            builder.append(RandomUtils.xorChars(11 * 37, if (firstKey * 4 % firstKey == 0) "" else RandomUtils.xorChars(11, "")))
            builder.append(message)
        }

        val parsed1 = "0".toInt()
        if (parsed1 == 0) {
            val secondKey = RandomUtils.randomInt()
            builder.append(RandomUtils.xorChars(72 + 2, if (secondKey * 2 % secondKey != 0) StringDecoder.xorChars("", 101) else ""))
        }
        // Because value is Any?, StringBuilder.append writes value.toString(). A null value comes
        // out as the four letters "null" instead of failing.
        builder.append(value)
        return builder.toString()
    }
}
