/*
 * Exception whose message is xorChars over a seed-picked string; nests an unchecked IOException
 * type.
 */
package com.prinovo.evdazo

import util.RandomUtils

class SRC_ERR_FILTER_LEN : Exception(run {
    val seed = RandomUtils.seed()
    RandomUtils.xorChars(92, if (seed * 4 % seed != 0) RandomUtils.xorChars(68, "") else "")
}) {
    open class IOException : RuntimeException()
}
