/*
 * Exception whose constructor decodes a seed-dependent choice between an empty literal and
 * xorChars output.
 */
package com.prinovo.evdazo

import util.StringDecoder
import util.RandomUtils

class SRC_ERR_BAD_PROC_PTR : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 3 % seed != 0) RandomUtils.xorChars(97, "") else "", 63)
}) {
    open class NullPointerException : RuntimeException()
}
