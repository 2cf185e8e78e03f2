/*
 * On invoke, writes a label shifted by 30, then the prefix, then a label shifted by 77, and last
 * the throwable. The branch tests are parseInt("0"), which is 0, and a random value times a factor
 * taken modulo itself.
 */
package com.prinovo.account

import com.prinovo.account.StringTables
import util.RandomUtils

// Log line: encoded label, prefix, encoded separator, the throwable.
class ThrowableMessage(private val prefix: String, private val throwable: Throwable) : () -> String {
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
                factor = 4
                divisor = first
            }
            // first * 4 % first is 0 when the product doesn't overflow, for example 10 * 4 % 10 =
            // 0.
            var part = if (first * factor % divisor == 0) "" else RandomUtils.xorChars(59, "")
            val step: Int
            var digits: String
            if (Integer.parseInt("0") != 0) {
                step = 11
                digits = ""
            } else {
                part = StringTables.shiftChars(part, 30)
                step = 8
                digits = ""
            }
            if (step != 0) {
                append(part)
                part = prefix
                digits = ""
            }
            // The prefix goes after the label, and probe gets a new random value for the tail
            // check.
            if (Integer.parseInt(digits) == 0) {
                append(part)
                probe = StringTables.randomInt()
            }
            val tail = if (probe * 2 % probe != 0) StringTables.shiftChars("", 14) else ""
            append(if (Integer.parseInt("0") == 0) StringTables.shiftChars(tail, 77) else tail)
            // StringBuilder.append(Object) calls toString, so a standard Throwable prints its
            // class name and message but no stack trace, and one with a null message prints only
            // its class name.
            append(throwable)
        }
    }
}
