/*
 * Exception whose message is computed at each construction by decoding a string chosen from the
 * seed.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_NULL_CALLBACK : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 12), -57)
}) {
    open class ArrayOutOfBoundsException : RuntimeException()
}
