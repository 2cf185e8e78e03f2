/*
 * Formats an account's name between two decoded fragments for debug logging.
 */
package com.prinovo.account

import strings.StringTableHelper
import util.RandomUtils

/** Debug text: decoded prefix, account id and decoded suffix. */
internal fun StatusDescriber(
    account: BillingAccountManager.AccountState
): String {
    val firstInt = StringTableHelper.nextInt()
    // The first argument is empty whenever firstInt*2 is an exact multiple of firstInt.
    val prefix = StringTableHelper.decode(
        if (firstInt * 2 % firstInt == 0) "" else RandomUtils.xorChars(54, ""),
        -31
    )
    val builder = StringBuilder().append(prefix).append(account.name)
    val nextInt = StringTableHelper.nextInt()
    // Unlike DetailDescriber and StateDescriber, this text ends with a decoded suffix instead of a
    // count and ')'.
    val suffix = StringTableHelper.decode(
        if (nextInt * 3 % nextInt == 0) "" else StringTableHelper.decode("", 109),
        -83
    )
    return builder.append(suffix).toString()
}
