/*
 * Builds a label by joining an xorChars result, whose input depends on a random key, with the
 * account state's string form.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.account.AccountState
import util.RandomUtils

internal class LabelSupplier(private val accountState: AccountState) : Function0<String> {
    override fun invoke(): String {
        val first = if (Integer.parseInt("0") != 0) 1 else 217
        val key = RandomUtils.randomInt()
        return RandomUtils.xorChars(first, if (key * 2 % key == 0) "" else RandomUtils.xorChars(107, "")) + accountState
    }
}
