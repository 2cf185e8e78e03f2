/*
 * Exception built with a message from xorChars over a seed-selected string; nests
 * ArrayOutOfBoundsException.
 */
package com.prinovo.evdazo

import util.RandomUtils

class SRC_ERR_BAD_CONVERTER : Exception(run {
    val seed = RandomUtils.seed()
    RandomUtils.xorChars(-44, if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(26, ""))
}) {
    open class ArrayOutOfBoundsException : RuntimeException()
}
