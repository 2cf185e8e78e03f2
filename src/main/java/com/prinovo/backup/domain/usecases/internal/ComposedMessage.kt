/*
 * Builds a text lazily each time it is invoked: a StringDecoder.xorChars piece, the stored
 * message, then a second xorChars piece. Nothing is cached, so every call draws fresh random keys.
 */
package com.prinovo.backup.domain.usecases.internal

import util.StringDecoder
import util.RandomUtils

class ComposedMessage(private val message: String) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val parsed = "0".toInt()
        // "0".toInt() yields 0, so this block runs on every call and the message is always
        // included.
        if (parsed == 0) {
            val firstKey = StringDecoder.randomInt()
            builder.append(StringDecoder.xorChars(if (firstKey * 5 % firstKey == 0) "" else RandomUtils.xorChars(12, ""), 3))
            builder.append(message)
        }

        val secondKey = StringDecoder.randomInt()
        return builder.append(StringDecoder.xorChars(if (secondKey * 3 % secondKey == 0) "" else RandomUtils.xorChars(40, ""), 6)).toString()
    }
}
