/*
 * Exception whose constructor message is decoded from a string the seed selects; nests
 * ArrayOutOfBoundsException.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_MALLOC_FAILED : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 100), 6)
}) {
    open class ArrayOutOfBoundsException : RuntimeException()
}
