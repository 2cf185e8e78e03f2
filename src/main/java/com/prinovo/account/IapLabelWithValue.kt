/*
 * Builds a label on each call from decoded separators, the prefix and value.
 */
package com.prinovo.account

import codec.TextCodec
import util.RandomUtils

class IapLabelWithValue(private val prefix: String, private val value: Any?) : () -> String {
    override fun invoke() =
        buildString {

        val headKey = RandomUtils.nextInt()
        append(RandomUtils.decode(67, if (headKey * 3 % headKey == 0) "" else TextCodec.decode("", 47)))
        append(prefix)
        val valueKey = RandomUtils.nextInt()
        append(RandomUtils.decode(969, if (valueKey * 5 % valueKey == 0) "" else TextCodec.decode("", 124)))
        // Appends value via its toString; a null value appends the text null.
        append(value)
    }
}
