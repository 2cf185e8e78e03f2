/*
 * Exception whose message decodes a seed-chosen string; its nested NullPointerException shadows
 * the standard name inside.
 */
package com.prinovo.evdazo

import util.StringDecoder

class SRC_ERR_BAD_CALLBACK : Exception(run {
    val seed = StringDecoder.seed()
    StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("@fdnunabr", 8), 160)
}) {
    open class NullPointerException : RuntimeException()
}
