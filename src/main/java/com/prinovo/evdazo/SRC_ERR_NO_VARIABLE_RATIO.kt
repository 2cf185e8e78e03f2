/*
 * Exception with a message decoded at construction from a seed-selected string; nests
 * NullPointerException.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_NO_VARIABLE_RATIO : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 6), 113)
}) {
    open class NullPointerException : RuntimeException()
}
