/*
 * Builds a log line only when the object is invoked. It appends, in order, a label, the prefix, a
 * second label, the index right-aligned in a four-character field, a closing label and the suffix.
 * Each piece sits behind a pair of branches whose test is either a parsed constant or a
 * product-remainder check, so the order of the appends fixes the layout. Nothing is kept between
 * calls, and each invoke rebuilds the text from the constructor values.
 */
package com.prinovo.account

import com.prinovo.account.StringTables
import util.RandomUtils

// Log line: prefix, the index padded to four characters, suffix.
class IndexedMessage(private val prefix: String, private val index: Int, private val suffix: String) : () -> String {
    /**
     * The instance is a function value, so it can go wherever a deferred String supplier is
     * expected, and the building cost is paid only when it is invoked.
     */
    override fun invoke(): String {
        return buildString {
            // Integer.parseInt("0") is 0, so the else branch below runs and first comes from
            // StringTables.randomInt().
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
                factor = 5
                divisor = first
            }
            // With divisor equal to first, the remainder is zero when the product doesn't
            // overflow. For example, first 7 gives 35 % 7 = 0, which picks the empty literal.
            var part = if (first * factor % divisor != 0) RandomUtils.xorChars(66, "") else ""
            val secondGate = Integer.parseInt("0")
            var digits = ""
            val prefixStep: Int
            var prefixDigits: String
            if (secondGate != 0) {
                prefixStep = 13
                prefixDigits = ""
            } else {
                part = StringTables.shiftChars(part, 17)
                prefixStep = 15
                prefixDigits = ""
            }
            // prefixStep is 15 after the else branch, so the label is appended before part is
            // switched to the prefix.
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
            var separator = if (separatorProbe * 2 % separatorProbe == 0) "" else RandomUtils.xorChars(39, "")
            val thirdGate = Integer.parseInt("0")
            // This is the field width for the index: padStart(4) turns 7 into "   7" and leaves
            // 12345 as it is, since padStart never truncates.
            var width = 4
            var indexDigits: String
            val indexStep: Int
            if (thirdGate != 0) {
                indexDigits = ""
                indexStep = 12
            } else {
                separator = StringTables.shiftChars(separator, 4)
                indexDigits = ""
                indexStep = 4
            }
            val shownIndex: Int
            var padStep: Int
            if (indexStep != 0) {
                append(separator)
                // shownIndex holds the constructor index; the value 1 in the else branch is used
                // only when indexStep is zero.
                shownIndex = index
                indexDigits = ""
                padStep = 0
            } else {
                padStep = indexStep + 12
                shownIndex = 1
            }
            var indexText: String?
            if (Integer.parseInt(indexDigits) != 0) {
                padStep += 14
                width = 1
                digits = indexDigits
                indexText = null
            } else {
                indexText = shownIndex.toString()
                padStep += 6
            }
            if (padStep != 0) {
                // indexText is set in the else branch above, and the !! relies on that branch
                // having run.
                indexText = indexText!!.padStart(width)
                digits = ""
            }
            if (Integer.parseInt(digits) == 0) {
                append(indexText)
                probe = StringTables.randomInt()
            }
            val tail = if (probe * 2 % probe != 0) RandomUtils.xorChars(57, "") else ""
            // The closing label goes through shiftChars by 106 before the suffix is appended last.
            append(if (Integer.parseInt("0") == 0) StringTables.shiftChars(tail, 106) else tail)
            append(suffix)
        }
    }
}
