/*
 * Formats an account's name and count field for debug logging, placing a decoded fragment before
 * each of them.
 */
package com.prinovo.account

import util.RandomUtils

/** Debug text: decoded prefix, account id, decoded separator, pending count and ')'. */
internal fun DetailDescriber(
    account: BillingAccountManager.AccountState
): String {
    val firstInt = RandomUtils.randomInt()
    // The second argument is empty whenever firstInt*4 is an exact multiple of firstInt, which
    // holds whenever the Int product does not wrap.
    val prefix = RandomUtils.xorChars(
        1225,
        if (firstInt * 4 % firstInt != 0) RandomUtils.xorChars(25, "") else ""
    )
    val builder = StringBuilder().append(prefix).append(account.name)
    val nextInt = RandomUtils.randomInt()
    val separator = RandomUtils.xorChars(
        -83,
        if (nextInt * 4 % nextInt == 0) "" else RandomUtils.xorChars(16, "")
    )
    return builder.append(separator)
        .append(account.count)
        .append(')')
        .toString()
}
