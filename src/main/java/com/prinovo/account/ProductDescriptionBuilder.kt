/*
 * Formats an AccountState as a decoded label, its name, a second decoded label, its count and a
 * closing parenthesis. bypass is always false, so the keys used are 3 and 15.
 */
package com.prinovo.account

import util.RandomUtils

class ProductDescriptionBuilder(private val state: BillingAccountManager.AccountState) : (() -> String) {
    override fun invoke(): String {
        return buildString {
            val bypass = "0".toInt() != 0
            val seed = RandomUtils.seed()
            append(RandomUtils.decode(if (bypass) 1 else 3, if (seed * 4 % seed == 0) "" else RandomUtils.decode(13, "")))
            append(state.name)
            val secondSeed = if (bypass) 1 else RandomUtils.seed()
            append(RandomUtils.decode(if (bypass) 1 else 15, if (secondSeed * 3 % secondSeed == 0) "" else RandomUtils.decode(97, "")))
            // For a state with count 2, the text ends with the second label followed by "2)".
            append(state.count).append(')')
        }
    }
}
