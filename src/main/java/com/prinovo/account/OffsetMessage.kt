/*
 * Builds a log line from an xorChars label keyed with 46, then the prefix, then a tail label whose
 * key comes from two constants. Each branch test is either parseInt on a string or a random value
 * times a small factor taken modulo itself. The parseInt("0") gates give 0, so the else paths
 * supply the keys and make the appends.
 */
package com.prinovo.account

import com.prinovo.account.StringTables
import util.RandomUtils

// Log line: encoded label, prefix, encoded tail.
class OffsetMessage(private val prefix: String) : () -> String {
    override fun invoke(): String {
        return buildString {
            var digits = ""
            val gate = Integer.parseInt("0")
            var probe = 1
            val step: Int
            val key: Int
            if (gate != 0) {
                step = 8
                key = 1
            } else {
                // The opening label uses key 46 because gate parses to 0.
                key = 46
                step = 15
            }
            val first: Int
            val factor: Int
            val divisor: Int
            if (step != 0) {
                first = RandomUtils.randomInt()
                factor = 3
                divisor = first
            } else {
                first = 1
                divisor = 1
                factor = 1
            }
            // first * 3 % first is 0 when the product doesn't overflow, for example 5 * 3 % 5 = 0.
            var part = RandomUtils.xorChars(key, if (first * factor % divisor != 0) RandomUtils.xorChars(45, "") else "")
            val prefixStep: Int
            val prefixDigits: String
            if (Integer.parseInt("0") != 0) {
                prefixStep = 14
                prefixDigits = ""
            } else {
                append(part)
                part = prefix
                prefixStep = 9
                prefixDigits = ""
            }
            val minuend: Int
            val subtrahend: Int
            if (prefixStep != 0) {
                append(part)
                // These feed tailKey below as minuend - subtrahend = -26 - (-60) = 34.
                minuend = -26
                subtrahend = -60
            } else {
                minuend = 0
                subtrahend = 0
                digits = prefixDigits
            }
            val tailProbe: Int
            val tailKey: Int
            if (Integer.parseInt(digits) != 0) {
                tailProbe = 1
                tailKey = 1
            } else {
                tailProbe = RandomUtils.randomInt()
                tailKey = minuend - subtrahend
                probe = tailProbe
            }
            // When the else branch set probe to tailProbe, the check is probe * 5 % probe, which
            // is zero without overflow, for example 4 * 5 % 4 = 0.
            append(RandomUtils.xorChars(tailKey, if (probe * 5 % tailProbe == 0) "" else StringTables.shiftChars("", 2)))
        }
    }
}
