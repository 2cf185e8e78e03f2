/*
 * On invoke, writes a label shifted by 120, then the prefix, then a tail label shifted by 86; no
 * other constructor data is read. The branches depend on parseInt("0"), which is 0, and on a
 * random value times a factor taken modulo itself.
 */
package com.prinovo.account

import com.prinovo.account.StringTables
import util.RandomUtils

// Log line: encoded label, prefix, encoded tail.
class PrefixMessage(private val prefix: String) : () -> String {
    override fun invoke(): String {
        return buildString {
            var digits = ""
            val gate = Integer.parseInt("0")
            var probe = 1
            val first: Int
            val divisor: Int
            val factor: Int
            if (gate != 0) {
                first = 1
                divisor = 1
                factor = 1
            } else {
                first = StringTables.randomInt()
                factor = 4
                divisor = first
            }
            // first * 4 % first is 0 when the product doesn't overflow, for example 3 * 4 % 3 = 0,
            // which picks the empty literal.
            var part = if (first * factor % divisor != 0) RandomUtils.xorChars(45, "") else ""
            val step: Int
            val stepDigits: String
            if (Integer.parseInt("0") != 0) {
                step = 11
                stepDigits = ""
            } else {
                part = StringTables.shiftChars(part, 120)
                step = 6
                stepDigits = ""
            }
            // step is 6 from the else branch, so part is appended and then replaced by the prefix.
            if (step != 0) {
                append(part)
                part = prefix
            } else {
                digits = stepDigits
            }
            if (Integer.parseInt(digits) == 0) {
                append(part)
                probe = StringTables.randomInt()
            }
            // The tail is shifted by 86 whichever literal the remainder check picked.
            append(StringTables.shiftChars(if (probe * 5 % probe == 0) "" else RandomUtils.xorChars(96, ""), 86))
        }
    }
}
