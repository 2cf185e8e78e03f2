/*
 * Exception whose message is computed per instance by xorChars over a string picked from the seed.
 */
package com.prinovo.evdazo

import util.StringDecoder
import util.RandomUtils

class SRC_ERR_BAD_DATA_PTR : Exception(run {
    val seed = RandomUtils.seed()
    RandomUtils.xorChars(6, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 76))
}) {
    open class NullPointerException : RuntimeException()
}
