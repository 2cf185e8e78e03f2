/*
 * Builds a state summary from a decoded prefix, the state's name, a decoded separator, the state's
 * count and ")". Each Integer.parseInt("0") test yields 0, so every branch takes a fixed side.
 */
package com.prinovo.account

import util.StringDecoder

class DescribeSecond(private val state: BillingAccountManager.AccountState) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        var separatorBase = 1
        val prefixBase: Int
        val prefixDivisor: Int
        val prefixFactor: Int
        if (Integer.parseInt("0") != 0) {
            prefixBase = 1
            prefixDivisor = 1
            prefixFactor = 1
        } else {
            prefixBase = AccountStrings.Decoder.key()
            prefixDivisor = prefixBase
            prefixFactor = 5
        }
        // With a nonzero key k, k * 5 % k is 0 unless the product overflows. That leaves the
        // prefix empty before it is decoded with code -23.
        var prefix = if (prefixBase * prefixFactor % prefixDivisor != 0) StringDecoder.decode(102, "") else ""
        var separatorStep = 9
        val prefixStep: Int
        if (Integer.parseInt("0") != 0) {
            prefixStep = 9
        } else {
            prefix = AccountStrings.Decoder.decode(prefix, -23)
            prefixStep = 5
        }
        var keyState: BillingAccountManager.AccountState? = null
        val statusState: BillingAccountManager.AccountState?
        if (prefixStep != 0) {
            builder.append(prefix)
            statusState = state
        } else {
            statusState = null
        }
        if (Integer.parseInt("0") == 0) {
            builder.append(statusState!!.name)
            separatorBase = AccountStrings.Decoder.key()
        }
        // The same test applies here, so the separator is normally decoded from an empty input
        // with code 5.
        var separator = if (separatorBase * 5 % separatorBase != 0) StringDecoder.decode(91, "") else ""
        if (Integer.parseInt("0") != 0) {
            separatorStep = 11
        } else {
            separator = AccountStrings.Decoder.decode(separator, 5)
        }
        // separatorStep keeps its initial 9 because the branch above never sets 11, so the
        // separator is always appended.
        if (separatorStep != 0) {
            builder.append(separator)
            keyState = state
        }
        return builder.append(keyState!!.count).append(')').toString()
    }
}
