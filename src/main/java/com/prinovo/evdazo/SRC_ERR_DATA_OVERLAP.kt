/*
 * Exception whose message decodes a seed-chosen string; nests an unchecked NullPointerException
 * subtype.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_DATA_OVERLAP : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 5), -4)
}) {
    open class NullPointerException : RuntimeException()
}
