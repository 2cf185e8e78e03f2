/*
 * Exception whose message decodes either an empty literal or xorChars output, whichever the seed
 * selects.
 */
package com.prinovo.evdazo

import util.StringDecoder
import util.RandomUtils

class SRC_ERR_BAD_PRIV_PTR : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 3 % seed != 0) RandomUtils.xorChars(42, "") else "", 385)
}) {
    open class NullPointerException : RuntimeException()
}
