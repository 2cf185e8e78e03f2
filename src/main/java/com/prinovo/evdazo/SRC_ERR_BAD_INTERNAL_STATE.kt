/*
 * Exception whose message passes a seed-chosen string, possibly itself xorChars output, through
 * xorChars again.
 */
package com.prinovo.evdazo

import util.RandomUtils

class SRC_ERR_BAD_INTERNAL_STATE : Exception(run {
    val seed = RandomUtils.seed()
    RandomUtils.xorChars(-73, if (seed * 3 % seed != 0) RandomUtils.xorChars(101, "") else "")
}) {
    open class ArrayOutOfBoundsException : RuntimeException()
}
