/*
 * Formats a message followed by a Throwable when invoked. The parts are an xorChars piece, the
 * message, a second piece, and then the cause.
 */
package com.prinovo.backup.domain.usecases.internal

import util.RandomUtils
import util.StringDecoder

class ThrownMessage(private val message: String, private val cause: Throwable) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val parsed = "0".toInt()
        if (parsed == 0) {
            val firstKey = RandomUtils.randomInt()
            builder.append(RandomUtils.xorChars(1209, if (firstKey * 3 % firstKey == 0) "" else RandomUtils.xorChars(87, "")))
            builder.append(message)
        }

        val secondKey = RandomUtils.randomInt()
        // append(cause) uses Throwable.toString, which gives the class name plus its message. The
        // stack trace is not included.
        return builder.append(RandomUtils.xorChars(7 + 18, if (secondKey * 3 % secondKey != 0) StringDecoder.xorChars("", 89) else "")).append(cause).toString()
    }
}
