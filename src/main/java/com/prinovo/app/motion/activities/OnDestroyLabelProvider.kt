/*
 * A lambda that yields a label from StringDecoder. Because parseInt("0") is 0, it uses key 74 and
 * StringDecoder's guard, and the modulo test picks the text passed in.
 */
package com.prinovo.app.motion.activities

import util.StringDecoder

internal val OnDestroyLabelProvider = {
    val guard: Int
    val divisor: Int
    val key: Int
    if (Integer.parseInt("0") != 0) {
        guard = 1
        divisor = 1
        key = 1
    } else {
        guard = StringDecoder.guardValue()
        key = 74
        divisor = guard
    }
    StringDecoder.decode(key, if (guard * 5 % divisor == 0) "" else StringDecoder.decode(112, ""))
}
