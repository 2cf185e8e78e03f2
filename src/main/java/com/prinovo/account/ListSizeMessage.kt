/*
 * Builds a log line on invoke from the prefix, labels made by RandomUtils.xorChars, the Result's
 * isSuccess flag and the list's size, and closes it with ')'. The keys for xorChars are either
 * fixed or computed locally: 275 for the first label, base times multiplier (23 * 43 = 989) for
 * the separator, and resultStep - 14 (29 - 14 = 15) for the size label. The Result is only asked
 * whether it succeeded; its value and exception are never written.
 */
package com.prinovo.account

import com.prinovo.account.StringTables
import util.RandomUtils

// Log line: prefix, whether the result succeeded and the size of the list, ending with ')'.
class ListSizeMessage(private val prefix: String, private val value: Result<*>, private val items: List<*>) : () -> String {
    override fun invoke(): String {
        return buildString {
            val gate = Integer.parseInt("0")
            var probe = 1
            val step: Int
            val key: Int
            // gate parses to 0, so key becomes 275 and step 6, which picks RandomUtils.randomInt()
            // for first below.
            if (gate != 0) {
                step = 8
                key = 1
            } else {
                key = 275
                step = 6
            }
            val first: Int
            val factor: Int
            val divisor: Int
            if (step != 0) {
                first = RandomUtils.randomInt()
                factor = 4
                divisor = first
            } else {
                first = 1
                divisor = 1
                factor = 1
            }
            // remainder is 0 when first * 4 doesn't overflow, for example 9 * 4 % 9 = 0, and that
            // picks the inner empty literal.
            val remainder = first * factor % divisor
            var multiplier = 43
            var part = RandomUtils.xorChars(key, if (remainder == 0) "" else RandomUtils.xorChars(43, ""))
            val secondGate = Integer.parseInt("0")
            var digits = ""
            val prefixStep: Int
            var prefixDigits: String
            if (secondGate != 0) {
                prefixStep = 7
                prefixDigits = ""
            } else {
                // The label goes in first; part is then replaced by the prefix and appended in the
                // next branch, so the prefix follows the label.
                append(part)
                part = prefix
                prefixStep = 11
                prefixDigits = ""
            }
            var resultStep = 0
            val base: Int
            if (prefixStep != 0) {
                append(part)
                base = 23
                prefixDigits = ""
            } else {
                base = 0
                multiplier = 0
            }
            val separatorKey: Int
            val separatorProbe: Int
            if (Integer.parseInt(prefixDigits) != 0) {
                separatorKey = 1
                separatorProbe = 1
            } else {
                // The separator key is 23 * 43 = 989 when the prefix branch ran; on the other path
                // base and multiplier are both 0, which would make the key 0.
                separatorKey = base * multiplier
                separatorProbe = RandomUtils.randomInt()
            }
            val separator = RandomUtils.xorChars(
                separatorKey,
                if (separatorProbe * 2 % separatorProbe != 0) RandomUtils.xorChars(102, "") else ""
            )
            val thirdGate = Integer.parseInt("0")
            var list: List<*>? = null
            val valueStep: Int
            val outcome: Result<*>
            if (thirdGate != 0) {
                valueStep = 15
                digits = ""
                outcome = Result.success(null)
            } else {
                append(separator)
                outcome = value
                valueStep = 13
            }
            if (valueStep != 0) {
                // Appends true or false from Result.isSuccess, and resultStep 29 later yields the
                // size key 15.
                append(outcome.isSuccess)
                resultStep = 29
                digits = ""
            }
            val sizeKey: Int
            if (Integer.parseInt(digits) != 0) {
                sizeKey = 1
            } else {
                probe = RandomUtils.randomInt()
                sizeKey = resultStep - 14
            }
            val sizeLabel = RandomUtils.xorChars(
                sizeKey,
                if (probe * 4 % probe == 0) "" else StringTables.shiftChars("", 121)
            )
            if (Integer.parseInt("0") == 0) {
                append(sizeLabel)
                list = items
            }
            // list is assigned only inside the parseInt("0") == 0 branch just above, which runs
            // because the parse gives 0; the !! depends on it.
            append(list!!.size)
            append(')')
        }
    }
}
