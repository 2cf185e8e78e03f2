/*
 * Builds a short status text from a decoded prefix, the state's name and a decoded suffix. Each
 * Integer.parseInt("0") test yields 0, so the prefix uses code 3 and the suffix code 59.
 */
package com.prinovo.account

import util.StringDecoder

class DescribeThird(private val state: BillingAccountManager.AccountState) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        var suffixBase = 1
        val step: Int
        val prefixCode: Int
        if (Integer.parseInt("0") != 0) {
            step = 8
            prefixCode = 1
        } else {
            step = 3
            prefixCode = 3
        }
        val prefixBase: Int
        val prefixFactor: Int
        val prefixDivisor: Int
        if (step != 0) {
            prefixBase = StringDecoder.key()
            prefixFactor = 5
            prefixDivisor = prefixBase
        } else {
            prefixBase = 1
            prefixDivisor = 1
            prefixFactor = 1
        }
        // For a nonzero key k, k * 5 % k is 0 unless the product overflows, so the prefix decoder
        // normally receives an empty second argument.
        val prefix = StringDecoder.decode(
            prefixCode,
            if (prefixBase * prefixFactor % prefixDivisor != 0) AccountStrings.Decoder.decode("", 68) else ""
        )
        val statusState: BillingAccountManager.AccountState?
        if (Integer.parseInt("0") != 0) {
            statusState = null
        } else {
            builder.append(prefix)
            statusState = state
        }
        // statusState is always state here, because the null branch above is never taken.
        val withStatus = builder.append(statusState!!.name)
        val suffixCode: Int
        if (Integer.parseInt("0") != 0) {
            suffixCode = 1
        } else {
            suffixBase = StringDecoder.key()
            suffixCode = 59
        }
        // k * 4 % k is normally 0 as well, so code 59 is decoded with an empty argument.
        return withStatus.append(
            StringDecoder.decode(
                suffixCode,
                if (suffixBase * 4 % suffixBase != 0) StringDecoder.decode(4, "") else ""
            )
        ).toString()
    }
}
