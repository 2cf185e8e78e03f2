/*
 * On invoke, assembles a string from a label made with StringTables.shiftChars, then the prefix, a
 * tail label and the suffix, in that order. The branch tests use parseInt("0"), which is 0, and a
 * product-remainder check on a value from StringTables.randomInt().
 */
package com.prinovo.account

import com.prinovo.account.StringTables
import util.RandomUtils

// Log line: encoded label, prefix, encoded separator, suffix.
class MessageWithSuffix(private val prefix: String, private val suffix: String) : () -> String {
    override fun invoke(): String {
        return buildString {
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
                factor = 2
                divisor = first
            }
            // For a nonzero first whose doubled value doesn't overflow, such as 6 * 2 % 6 = 0,
            // part starts as the empty literal and is then shifted by -9.
            var part = if (first * factor % divisor != 0) StringTables.shiftChars("", 8) else ""
            val step: Int
            var digits: String
            if (Integer.parseInt("0") != 0) {
                step = 6
                digits = ""
            } else {
                part = StringTables.shiftChars(part, -9)
                step = 11
                digits = ""
            }
            if (step != 0) {
                append(part)
                part = prefix
                digits = ""
            }
            // The prefix is appended here, after the label, and probe gets a new random value for
            // the tail check.
            if (Integer.parseInt(digits) == 0) {
                append(part)
                probe = StringTables.randomInt()
            }
            val tail = if (probe * 3 % probe == 0) "" else RandomUtils.xorChars(74, "")
            append(if (Integer.parseInt("0") == 0) StringTables.shiftChars(tail, 4) else tail)
            // The suffix is added unchanged as the last piece.
            append(suffix)
        }
    }
}
