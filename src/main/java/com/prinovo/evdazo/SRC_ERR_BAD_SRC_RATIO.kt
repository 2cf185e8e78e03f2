/*
 * Exception whose message decodes a seed-selected string; both candidates pass through
 * StringDecoder.decode.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_BAD_SRC_RATIO : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 2 % seed != 0) StringDecoder.decode("", 14) else "", 135)
}) {
    open class ArrayOutOfBoundsException : RuntimeException()
}
