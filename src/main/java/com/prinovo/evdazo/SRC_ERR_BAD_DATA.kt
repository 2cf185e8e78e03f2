/*
 * Exception whose constructor message is StringDecoder.decode of a seed-chosen string, with second
 * argument 4.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_BAD_DATA : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 82), 4)
}) {
    open class ArrayOutOfBoundsException : RuntimeException()
}
