/*
 * Builds a label on each call: decoded separators, the prefix, the result's success flag and a
 * purchase count, then a closing parenthesis.
 */
package com.prinovo.account

import com.android.billingclient.api.Purchase

import codec.TextCodec
import util.RandomUtils

class IapLabelWithList(
    private val prefix: String,
    private val value: Result<List<Purchase>>,
    private val items: List<Purchase>
) : () -> String {
    override fun invoke() =
        buildString {

        val headKey = TextCodec.nextInt()
        append(TextCodec.decode(if (headKey * 2 % headKey == 0) "" else RandomUtils.decode(37, ""), 3))
        append(prefix)
        val resultKey = TextCodec.nextInt()
        append(TextCodec.decode(if (resultKey * 4 % resultKey == 0) "" else TextCodec.decode("", 112), 168))
        append(value.isSuccess)
        val sizeKey = TextCodec.nextInt()
        append(TextCodec.decode(if (sizeKey * 3 % sizeKey == 0) "" else RandomUtils.decode(123, ""), 3))
        // The count comes from items, passed separately; the list inside value is never read, only
        // its success flag.
        append(items.size)
        append(')')
    }
}
