/*
 * Formats one AccountState as its name, a colon, its status and a suffix from
 * StringTableHelper.decode. The suffix is chosen by whether count is positive. Being a function
 * type lets ListFormatter pass it straight to joinToString as the transform, and invoke only
 * delegates to format.
 */
package com.prinovo.account

import strings.StringTableHelper
import util.RandomUtils

internal object EntryFormatter: (BillingAccountManager.AccountState) -> CharSequence {
    fun format(state: BillingAccountManager.AccountState): CharSequence {
        return with(StringBuilder()) {
            append(state.name)
            append(':')
            append(state.status)
            append(
                if (state.count > 0) {
                    run {
                        val size = StringTableHelper.tableSize()
                        ((if ((size * 4) % size != 0) {
                            StringTableHelper.decode("", 25)
                        } else {
                            ""
                        }))
                    }.let { StringTableHelper.decode(it, 6) }
                } else {
                    run {
                        val size = StringTableHelper.tableSize()
                        ((if ((size * 5) % size == 0) {
                            ""
                        } else {
                            RandomUtils.xorChars(55, "")
                        }))
                    }.let { StringTableHelper.decode(it, 0x6d) }
                }
            )
            toString()
        }
    }

    override fun invoke(state: BillingAccountManager.AccountState): CharSequence = run {
        format(state)
    }
}
