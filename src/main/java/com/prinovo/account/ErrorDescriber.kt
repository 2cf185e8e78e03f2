/*
 * Formats a failure for debug logging by joining the account's name and the throwable's message
 * with decoded fragments.
 */
package com.prinovo.account

import strings.StringTableHelper
import util.RandomUtils

/** Debug text: decoded prefix, account id, decoded separator and the failure message. */
internal fun ErrorDescriber(
    account: BillingAccountManager.AccountState,
    failure: Throwable
): String {
    val rand = RandomUtils.randomInt()
    val prefix = RandomUtils.xorChars(
        -24,
        if (rand * 2 % rand == 0) "" else StringTableHelper.decode("", 29)
    )
    val builder = StringBuilder().append(prefix).append(account.name)
    val nextInt = RandomUtils.randomInt()
    val separator = RandomUtils.xorChars(
        80,
        if (nextInt * 3 % nextInt == 0) "" else RandomUtils.xorChars(106, "")
    )
    // If the throwable has no message, StringBuilder appends the literal text null instead of
    // throwing.
    return builder.append(separator)
        .append(failure.message)
        .toString()
}
