/*
 * Exception with a per-instance message decoded from a seed-chosen string; nests an unchecked
 * ParseException.
 */
package com.prinovo.evdazo

import util.StringDecoder
import util.RandomUtils

class SRC_ERR_BAD_STATE : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 2 % seed != 0) RandomUtils.xorChars(3, "") else "", 1125)
}) {
    open class ParseException : RuntimeException()
}
