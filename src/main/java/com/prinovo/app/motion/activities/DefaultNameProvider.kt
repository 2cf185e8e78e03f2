/*
 * Supplies a String on each call from StringDecoder.decode with key 305 and a seed-dependent
 * argument.
 */
package com.prinovo.app.motion.activities

import util.StringDecoder
import text.StringTable

private object DefaultNameProvider : () -> String {
    override fun invoke(): String {
        val seed = StringDecoder.seed()
        return StringDecoder.decode(305, if (seed * 4 % seed != 0) StringTable.decode("", 89) else "")
    }
}
