/*
 * Formats an AccountState as a decoded label, its name and a second decoded label, using keys 2679
 * and 1403 because bypass is always false. Unlike the product and receipt builders, it appends no
 * count.
 */
package com.prinovo.account

import util.RandomUtils
import com.prinovo.account.StringTables

class PurchaseDescriptionBuilder(private val state: BillingAccountManager.AccountState) : (() -> String) {
    override fun invoke(): String {
        return buildString {
            val bypass = "0".toInt() != 0
            val seed = RandomUtils.seed()
            // The inner argument is the empty string only when seed*2 is divisible by seed. A seed
            // of 0 would throw ArithmeticException at the modulo.
            append(RandomUtils.decode(if (bypass) 1 else 2679, if (seed * 2 % seed == 0) "" else RandomUtils.decode(37, "")))
            append(state.name)
            val secondSeed = if (bypass) 1 else RandomUtils.seed()
            append(RandomUtils.decode(if (bypass) 1 else 1403, if (secondSeed * 3 % secondSeed == 0) "" else StringTables.decode("", 113)))
        }
    }
}
