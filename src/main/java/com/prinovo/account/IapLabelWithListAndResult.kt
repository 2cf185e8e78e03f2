/*
 * Builds a label on each call from decoded separators, the prefix, the success flag of value and
 * the size of items, ending in a closing parenthesis.
 */
package com.prinovo.account

import com.android.billingclient.api.Purchase

import codec.TextCodec
import util.RandomUtils

class IapLabelWithListAndResult(
    private val prefix: String,
    private val value: Result<List<Purchase>>,
    private val items: List<Purchase>
) : () -> String {
    override fun invoke() =
        buildString {

        val headKey = RandomUtils.nextInt()
        append(RandomUtils.decode(82, if (headKey * 3 % headKey == 0) "" else TextCodec.decode("", 87)))
        append(prefix)
        val resultKey = RandomUtils.nextInt()
        append(RandomUtils.decode(9, if (resultKey * 2 % resultKey == 0) "" else TextCodec.decode("", 108)))
        // Result.isSuccess appends as the text true or false, so a failed result still produces a
        // complete label.
        append(value.isSuccess)
        val sizeKey = RandomUtils.nextInt()
        append(RandomUtils.decode(6, if (sizeKey * 3 % sizeKey == 0) "" else TextCodec.decode("", 115)))
        append(items.size)
        append(')')
    }
}
