/*
 * Exception whose message is xorChars of a seed-picked string; nests an unchecked type named
 * ParseException.
 */
package com.prinovo.evdazo

import util.StringDecoder
import util.RandomUtils

class SRC_ERR_BAD_SINC_STATE : Exception(run {
    val seed = RandomUtils.seed()
    RandomUtils.xorChars(3111, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 115))
}) {
    open class ParseException : RuntimeException()
}
