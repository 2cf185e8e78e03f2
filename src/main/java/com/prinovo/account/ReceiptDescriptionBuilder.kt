/*
 * Builds a receipt summary for an AccountState: a StringTables-decoded prefix, the state name, a
 * decoded separator, then the count and a closing parenthesis. bypass is false because "0".toInt()
 * is 0, so every step guarded by !bypass runs.
 */
package com.prinovo.account

import util.RandomUtils
import com.prinovo.account.StringTables

class ReceiptDescriptionBuilder(private val state: BillingAccountManager.AccountState) : (() -> String)  {
    override fun invoke(): String {
        return buildString {
            val bypass = "0".toInt() != 0
            val seed = if (bypass) 1 else StringTables.seed()
            var prefix = if (seed * 5 % seed == 0) "" else RandomUtils.decode(61, "")
            if (!bypass) prefix = StringTables.decode(prefix, 6)
            append(prefix)
            var secondSeed = 1
            if (!bypass) {
                append(state.name)
                secondSeed = StringTables.seed()
            }
            var separator = if (secondSeed * 5 % secondSeed == 0) "" else StringTables.decode("", 89)
            // The separator is picked first and then passed through StringTables.decode with -22.
            // The count that follows closes the text, so count 3 ends it with "3)".
            if (!bypass) separator = StringTables.decode(separator, -22)
            append(separator)
            append(state.count).append(')')
        }
    }
}
