/*
 * Builds an error message from four parts in order: a decoded prefix, the account state's name, a
 * decoded suffix and the error's message. Each Integer.parseInt("0") test yields 0, so every
 * branch takes a fixed side.
 */
package com.prinovo.account

import util.StringDecoder

class DescribeError(private val state: BillingAccountManager.AccountState, private val error: Throwable) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        var statusStep = 6
        var suffixBase = 1
        val step: Int
        val prefixCode: Int
        // parseInt gives 0, so prefixCode becomes 227 and step becomes 6.
        if (Integer.parseInt("0") != 0) {
            step = 5
            prefixCode = 1
        } else {
            prefixCode = 227
            step = 6
        }
        val prefixBase: Int
        val prefixFactor: Int
        val prefixDivisor: Int
        if (step != 0) {
            prefixBase = StringDecoder.key()
            prefixFactor = 2
            prefixDivisor = prefixBase
        } else {
            prefixBase = 1
            prefixDivisor = 1
            prefixFactor = 1
        }
        // For a nonzero key k, k * 2 % k is 0 unless the product overflows, so code 227 is
        // normally decoded with an empty second argument. A zero key throws ArithmeticException.
        val prefix = StringDecoder.decode(
            prefixCode,
            if (prefixBase * prefixFactor % prefixDivisor != 0) AccountStrings.Decoder.decode("", 103) else ""
        )
        var cause: Throwable? = null
        val statusState: BillingAccountManager.AccountState?
        if (Integer.parseInt("0") != 0) {
            statusStep = 9
            statusState = null
        } else {
            builder.append(prefix)
            statusState = state
        }
        val codeSource: Int
        if (statusStep != 0) {
            builder.append(statusState!!.name)
            codeSource = 966
        } else {
            codeSource = 256
        }
        val suffixCode: Int
        if (Integer.parseInt("0") != 0) {
            suffixCode = 1
        } else {
            // Integer division gives 966 / 178 = 5, so the suffix is decoded from code 5.
            suffixCode = codeSource / 178
            suffixBase = StringDecoder.key()
        }
        val suffix = StringDecoder.decode(
            suffixCode,
            if (suffixBase * 3 % suffixBase == 0) "" else AccountStrings.Decoder.decode("", 40)
        )
        if (Integer.parseInt("0") == 0) {
            builder.append(suffix)
            cause = error
        }
        // cause was set to error just above. A null message is appended as the text "null".
        return builder.append(cause!!.message).toString()
    }
}
