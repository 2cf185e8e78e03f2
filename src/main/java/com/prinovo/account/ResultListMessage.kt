/*
 * Assembles, on invoke, a log line from shifted labels, the prefix, the Result's isSuccess flag
 * and the list size, and closes it with ')'. Only StringTables helpers are used here. Each label
 * starts from a literal chosen by a remainder check and passes through shiftChars once or twice
 * before it is appended. Only the success or failure of the Result is written, never its value or
 * its exception.
 */
package com.prinovo.account

import com.prinovo.account.StringTables

// Log line: prefix, whether the result succeeded and the size of the list, ending with ')'.
class ResultListMessage(private val prefix: String, private val value: Result<*>, private val items: List<*>) : () -> String {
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
            // With divisor equal to first, first * 4 % first is 0 when the product doesn't
            // overflow, for example 8 * 4 % 8 = 0, which keeps part as the empty literal.
            var part = if (first * factor % divisor == 0) "" else StringTables.shiftChars("", 33)
            val secondGate = Integer.parseInt("0")
            var digits = ""
            val prefixStep: Int
            var prefixDigits: String
            if (secondGate != 0) {
                prefixStep = 13
                prefixDigits = ""
            } else {
                part = StringTables.shiftChars(part, 3)
                prefixStep = 15
                prefixDigits = ""
            }
            // prefixStep is 15 here, so the label is appended before part becomes the prefix.
            if (prefixStep != 0) {
                append(part)
                part = prefix
                prefixDigits = ""
            }
            val separatorProbe: Int
            if (Integer.parseInt(prefixDigits) != 0) {
                separatorProbe = 1
            } else {
                append(part)
                separatorProbe = StringTables.randomInt()
            }
            var separator = if (separatorProbe * 2 % separatorProbe != 0) StringTables.shiftChars("", 114) else ""
            val valueStep: Int
            if (Integer.parseInt("0") != 0) {
                valueStep = 11
                digits = ""
            } else {
                // The separator is shifted a second time, by 28, after any shift by 114 that the
                // remainder check chose above.
                separator = StringTables.shiftChars(separator, 28)
                valueStep = 6
            }
            val outcome: Result<*>
            if (valueStep != 0) {
                append(separator)
                outcome = value
                digits = ""
            } else {
                // Result.success(null) is used only when valueStep is zero, and the parseInt("0")
                // gate above rules that out.
                outcome = Result.success(null)
            }
            if (Integer.parseInt(digits) == 0) {
                append(outcome.isSuccess)
                probe = StringTables.randomInt()
            }
            val sizeLabel = if (probe * 3 % probe != 0) StringTables.shiftChars("", 112) else ""
            // The size label is shifted by 22 because parseInt("0") is 0, and then the list's size
            // and ')' close the line.
            append(if (Integer.parseInt("0") == 0) StringTables.shiftChars(sizeLabel, 22) else sizeLabel)
            append(items.size)
            append(')')
        }
    }
}
