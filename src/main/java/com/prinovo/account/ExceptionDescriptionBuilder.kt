/*
 * Builds a message from an AccountState and a Throwable. The message is a StringTables-decoded
 * prefix, the state's name, a decoded separator, and then the error message, which buildString
 * writes as "null" when the message is absent.
 */
package com.prinovo.account

import util.RandomUtils
import com.prinovo.account.StringTables

class ExceptionDescriptionBuilder(
    private val state: BillingAccountManager.AccountState,
    private val error: Throwable
) : (() -> String) {
    override fun invoke(): String {
        return buildString {
            val bypass = "0".toInt() != 0
            val seed = if (bypass) 1 else StringTables.seed()
            var prefix = if (seed * 3 % seed == 0) "" else RandomUtils.decode(38, "")
            // bypass is false because "0".toInt() is 0. So the prefix and the separator always go
            // through StringTables.decode, and the state name is always appended.
            if (!bypass) prefix = StringTables.decode(prefix, 5)
            append(prefix)
            var secondSeed = 1
            if (!bypass) {
                append(state.name)
                secondSeed = StringTables.seed()
            }
            var separator = if (secondSeed * 4 % secondSeed != 0) RandomUtils.decode(29, "") else ""
            if (!bypass) separator = StringTables.decode(separator, -1)
            append(separator)
            append(error.message)
        }
    }
}
