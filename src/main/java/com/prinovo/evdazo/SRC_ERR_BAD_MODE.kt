/*
 * Exception whose message comes from xorChars on a seed-selected string; nests
 * ArrayOutOfBoundsException.
 */
package com.prinovo.evdazo

import util.RandomUtils

class SRC_ERR_BAD_MODE : Exception(run {
    val seed = RandomUtils.seed()
    RandomUtils.xorChars(63, if (seed * 3 % seed == 0) "" else RandomUtils.xorChars(81, ""))
}) {
    open class ArrayOutOfBoundsException : RuntimeException()
}
