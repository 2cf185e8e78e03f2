/*
 * Builds a label on each call from decoded separators, the prefix, the success flag of value and
 * the count of items, closed by a parenthesis; each call draws fresh keys and rebuilds the string.
 */
package com.prinovo.account

import com.android.billingclient.api.Purchase

import resources.strings.EncodedStrings
import codec.TextCodec
import util.RandomUtils

class IapLabelWithListAndValue(
    private val prefix: String,
    private val value: Result<List<Purchase>>,
    private val items: List<Purchase>
) : () -> String {
    override fun invoke() =
        buildString {

        val headKey = RandomUtils.nextInt()
        append(RandomUtils.decode(26, if (headKey * 5 % headKey == 0) "" else TextCodec.decode("", 22)))
        append(prefix)
        val resultKey = RandomUtils.nextInt()
        append(RandomUtils.decode(5, if (resultKey * 5 % resultKey != 0) TextCodec.decode("", 17) else ""))
        append(value.isSuccess)
        val sizeKey = RandomUtils.nextInt()
        append(RandomUtils.decode(1421, if (sizeKey * 2 % sizeKey == 0) "" else RandomUtils.decode(15, EncodedStrings.STORAGE_KEY)))
        // Size is read when invoked, so it reflects items at that moment, not at construction.
        append(items.size)
        append(')')
    }
}
