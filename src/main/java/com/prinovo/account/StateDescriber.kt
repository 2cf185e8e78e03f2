/*
 * Builds a debug description of an account in the same shape as DetailDescriber's, but decodes its
 * fragments through StringTableHelper.
 */
package com.prinovo.account

import strings.StringTableHelper
import util.RandomUtils

/** Debug text: decoded prefix, account id, decoded separator, pending count and ')'. */
internal fun StateDescriber(
    account: BillingAccountManager.AccountState
): String {
    val builder = StringBuilder()
    val firstInt = StringTableHelper.nextInt()
    val prefix = StringTableHelper.decode(
        if (firstInt * 4 % firstInt == 0) "" else StringTableHelper.decode("", 43),
        2295
    )
    // Each append returns the same builder, so withPrefix, withAccount, withSeparator and
    // withCount all name one object that grows in place.
    val withPrefix = builder.append(prefix)
    val accountId = account.name
    val withAccount = withPrefix.append(accountId)
    val nextInt = StringTableHelper.nextInt()
    // The first argument is empty whenever nextInt*3 divides evenly by nextInt.
    val separator = StringTableHelper.decode(
        if (nextInt * 3 % nextInt != 0) RandomUtils.xorChars(4, "") else "",
        1519
    )
    val withSeparator = withAccount.append(separator)
    val pendingCount = account.count
    val withCount = withSeparator.append(pendingCount)
    return withCount.append(')').toString()
}
