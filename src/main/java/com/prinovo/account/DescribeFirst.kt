/*
 * Builds a state summary from a decoded prefix, the state's name, a decoded separator, the state's
 * count and a closing parenthesis. Every Integer.parseInt("0") check yields 0, so statusState and
 * keyState are both set before their !! is reached.
 */
package com.prinovo.account

import util.StringDecoder

class DescribeFirst(private val state: BillingAccountManager.AccountState) : () -> String {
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
            prefixFactor = 4
            prefixDivisor = prefixBase
        }
        // For a nonzero key k, k * 4 % k is 0 unless the product overflows. In that case the
        // prefix input is empty, and the next step decodes it with code 1485.
        var prefix = if (prefixBase * prefixFactor % prefixDivisor != 0) StringDecoder.decode(30, "") else ""
        val prefixStep: Int
        if (Integer.parseInt("0") != 0) {
            prefixStep = 11
        } else {
            prefix = AccountStrings.Decoder.decode(prefix, 1485)
            prefixStep = 12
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
        // The same multiple test leaves the separator input empty before it is decoded with code
        // 133.
        var separator = if (separatorBase * 4 % separatorBase == 0) "" else StringDecoder.decode(28, "")
        val separatorStep: Int
        if (Integer.parseInt("0") != 0) {
            separatorStep = 15
        } else {
            separator = AccountStrings.Decoder.decode(separator, 133)
            separatorStep = 2
        }
        if (separatorStep != 0) {
            builder.append(separator)
            keyState = state
        }
        // keyState is the same state whose name was appended, so the count and name describe one
        // object.
        return builder.append(keyState!!.count).append(')').toString()
    }
}
