/*
 * Exception whose message is StringDecoder.decode over a seed-chosen string; nests unchecked
 * IOException.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_SHIFT_BITS : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 4 % seed != 0) StringDecoder.decode("", 98) else "", 1647)
}) {
    open class IOException : RuntimeException()
}
