/*
 * Declares an exception whose message RandomUtils.xorChars builds at construction, and a nested
 * open IOException that extends RuntimeException.
 */
package com.prinovo.evdazo

import util.StringDecoder
import util.RandomUtils

public class SRC_ERR_SIZE_INCOMPATIBILITY : Exception(RandomUtils.randomInt().let { RandomUtils.xorChars(855, if (it * 3 % it != 0) StringDecoder.decode("", 78) else "") }) {
    open class IOException: RuntimeException()
}
