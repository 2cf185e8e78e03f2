/*
 * Builds a one-line debug description of a purchase check when invoked. Each field is preceded by
 * a label from xorChars, whose input string is chosen by a test on a fresh random value. The
 * fields are the two flags, the manager's account id, the supplied text, whether the two match,
 * the amount, and whether the amount is below HOUR_MS.
 */
package com.prinovo.account

import app.wellafen.HOUR_MS
import util.RandomUtils

internal class PurchaseDebugLambda(private val flagA: Boolean, private val flagB: Boolean, private val manager: BillingAccountManager, private val text: String, private val amount: Long) : () -> String {
    override fun invoke(): String = buildString {
                var i = RandomUtils.randomInt()
                append(RandomUtils.xorChars(79, if (i * 4 % i == 0) "" else RandomUtils.xorChars(78, ""))); append(flagA)
                i = RandomUtils.randomInt()
                append(RandomUtils.xorChars(1375, if (i * 5 % i == 0) "" else strings.StringTableHelper.xorChars("", 31))); append(flagB)
                i = RandomUtils.randomInt()
                // getAccountId is read here and again below, so the printed id and the comparison
                // use separate reads.
                append(RandomUtils.xorChars(52, if (i * 4 % i != 0) strings.StringTableHelper.xorChars("", 56) else "")); append(manager.getAccountId())
                i = RandomUtils.randomInt()
                append(RandomUtils.xorChars(147, if (i * 2 % i != 0) strings.StringTableHelper.xorChars("", 89) else "")); append(text)
                i = RandomUtils.randomInt()
                // Shows whether the manager's current account id equals the supplied text.
                append(RandomUtils.xorChars(3, if (i * 5 % i != 0) strings.StringTableHelper.xorChars("", 121) else "")); append(manager.getAccountId() == text)
                i = RandomUtils.randomInt()
                append(RandomUtils.xorChars(221, if (i * 2 % i == 0) "" else strings.StringTableHelper.xorChars("", 23))); append(amount)
                i = RandomUtils.randomInt()
                append(RandomUtils.xorChars(1029, if (i * 2 % i != 0) RandomUtils.xorChars(55, "") else ""))
                // Prints true when amount is under HOUR_MS. For example, an amount of 0 prints
                // true.
                append(amount < HOUR_MS)
            }
}
