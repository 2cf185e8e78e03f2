/*
 * Builds a label on each call from decoded separators, the prefix and the length of body.
 */
package com.prinovo.account

import codec.TextCodec
import util.RandomUtils

class IapLabelWithLength(private val prefix: String, private val body: String) : () -> String {
    override fun invoke() =
        buildString {

        val headKey = RandomUtils.nextInt()
        append(RandomUtils.decode(6, if (headKey * 4 % headKey != 0) RandomUtils.decode(80, "") else ""))
        append(prefix)
        val lengthKey = RandomUtils.nextInt()
        append(RandomUtils.decode(2805, if (lengthKey * 2 % lengthKey == 0) "" else TextCodec.decode("", 97)))
        // Only the character count of body is appended, never its text; an empty body gives 0.
        append(body.length)
    }
}
