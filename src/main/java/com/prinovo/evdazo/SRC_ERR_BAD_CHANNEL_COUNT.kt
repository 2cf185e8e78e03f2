/*
 * Exception whose message is RandomUtils.xorChars applied to a string chosen by seed arithmetic at
 * construction.
 */
package com.prinovo.evdazo

import util.StringDecoder
import util.RandomUtils

class SRC_ERR_BAD_CHANNEL_COUNT : Exception(run {
    val seed = RandomUtils.seed()
    RandomUtils.xorChars(120, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 61))
}) {
    open class NullPointerException : RuntimeException()
}
