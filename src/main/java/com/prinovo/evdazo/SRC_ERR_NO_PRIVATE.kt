/*
 * Exception whose message decodes a seed-chosen string; nests an unchecked type named IOException.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_NO_PRIVATE : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 4 % seed != 0) StringDecoder.decode("", 4) else "", 2067)
}) {
    open class IOException : RuntimeException()
}
