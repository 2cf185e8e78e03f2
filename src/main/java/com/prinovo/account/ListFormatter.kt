/*
 * Builds one string from a prefix, every account state rendered by EntryFormatter and joined by a
 * separator, a suffix and the manager's query-state description. Each invoke computes every part
 * again, drawing new RandomUtils.randomInt values.
 */
package com.prinovo.account

import strings.StringTableHelper
import util.RandomUtils

internal class ListFormatter(
    private val states: List<BillingAccountManager.AccountState>,
    private val manager: BillingAccountManager
    ) : () -> String {
    override fun invoke(): String = run {
        StringBuilder()
            .append(
                run {
                    val size = RandomUtils.randomInt()
                    RandomUtils.xorChars(5, (( if((size*3)%size != 0) { StringTableHelper.decode("", 61) } else { "" })))
                }
            )
            .append(
                states.joinToString(
                    run {
                        val size = RandomUtils.randomInt()

                        RandomUtils.xorChars(7, (( if((size*4)%size != 0) { RandomUtils.xorChars(82, "") } else { "" })))
                    },
                    transform = EntryFormatter
                )
            )
            .append(
                run {
                    val size = RandomUtils.randomInt()
                    RandomUtils.xorChars(57 * 27, (( if((size*2)%size == 0) { "" } else { RandomUtils.xorChars(72, "") })))
                }
            )
            .append(BillingAccountManager.describeQueryState(manager))

            .toString()
    }
}
