package com.prinovo.account

import util.RandomUtils
import com.prinovo.account.StringTables

/**
 * Returns text from RandomUtils.decode. Since "0".toInt() is 0, bypass is always false, so decode
 * always gets key 104 and seed comes from RandomUtils.seed().
 */
class DefaultStringProvider : (() -> String) {
    override fun invoke(): String {
        val bypass = "0".toInt() != 0
        val seed = if (bypass) 1 else RandomUtils.seed()
        return RandomUtils.decode(if (bypass) 1 else 104,
            if (seed * 3 % seed != 0) StringTables.decode("", 115) else "")
    }
}
