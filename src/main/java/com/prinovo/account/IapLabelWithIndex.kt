/*
 * Builds a label on each call by joining decoded separators with the prefix, a space-padded index
 * and the suffix, in fixed order.
 */
package com.prinovo.account

import codec.TextCodec
import util.RandomUtils

class IapLabelWithIndex(private val prefix: String, private val index: Int, private val suffix: String) :
    () -> String {
    override fun invoke() =
        buildString {

        val headKey = TextCodec.nextInt()
        append(TextCodec.decode(if (headKey * 2 % headKey == 0) "" else RandomUtils.decode(88, ""), 1269))
        append(prefix)
        val indexKey = TextCodec.nextInt()
        append(TextCodec.decode(if (indexKey * 3 % indexKey == 0) "" else RandomUtils.decode(83, ""), 10))
        // padStart(4) left-pads with spaces to width four, so 7 becomes "   7"; wider numbers like
        // 12345 pass unchanged.
        append(index.toString().padStart(4))
        val tailKey = TextCodec.nextInt()
        append(TextCodec.decode(if (tailKey * 4 % tailKey != 0) RandomUtils.decode(80, "") else "", 2035))
        append(suffix)
    }
}
