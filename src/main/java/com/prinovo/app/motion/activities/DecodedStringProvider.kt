/*
 * Returns a string from RandomUtils.xorChars, picking its input with a fresh random key on each
 * call.
 */
package com.prinovo.app.motion.activities

import util.StringDecoder
import util.RandomUtils

object DecodedStringProvider : () -> String {
    override fun invoke(): String {
        val key = RandomUtils.randomInt()
        return RandomUtils.xorChars(4, if (key * 3 % key == 0) "" else StringDecoder.decode("", 119))
    }
}
