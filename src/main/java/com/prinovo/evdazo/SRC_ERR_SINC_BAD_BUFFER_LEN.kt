/*
 * Declares an exception whose message is built by RandomUtils.xorChars at construction, plus a
 * nested open RuntimeException subclass.
 */
package com.prinovo.evdazo

import util.RandomUtils

public class SRC_ERR_SINC_BAD_BUFFER_LEN : Exception(RandomUtils.randomInt().let { RandomUtils.xorChars(3, if (it * 4 % it != 0) RandomUtils.xorChars(126, "") else "") }) {
    open class ParseException: RuntimeException()
}
