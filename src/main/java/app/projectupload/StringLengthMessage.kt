/*
 * Builds, on each call, decoded StringTable text, the prefix, a decoded label and finally the
 * character count of the value, all appended to one StringBuilder. Constant flags pick each
 * branch, and each StringTable.key() result serves only in a remainder test choosing which literal
 * is decoded.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/**
 * Builds a message from encoded text, the prefix and the length of the value.
 */
class StringLengthMessage(
    private val prefix: String,
    private val value: String,
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        val check = Integer.parseInt("0")
        var step = 12
        var key = 1
        val steps: Int
        val shift: Int
        if (check != 0) {
            steps = 11
            shift = 1
        } else {
            // Integer.parseInt("0") is 0, so shift becomes 15 and steps 12, which sends control
            // into the branch that fetches a key.
            shift = 15
            steps = 12
        }
        val base: Int
        val factor: Int
        val divisor: Int
        if (steps != 0) {
            base = StringTable.key()
            factor = 5
            divisor = base
        } else {
            base = 1
            divisor = 1
            factor = 1
        }
        var text = StringTable.decode(
            shift,
            if (base * factor % divisor != 0) StringDecoder.decode("", 43) else "",
        )
        var marker: String
        if (Integer.parseInt("0") != 0) {
            step = 8
            marker = ""
        } else {
            builder.append(text)
            text = prefix
            marker = ""
        }
        val minuend: Int
        val subtrahend: Int
        if (step != 0) {
            builder.append(text)
            minuend = -62
            subtrahend = 39
            marker = ""
        } else {
            minuend = 0
            subtrahend = 0
        }
        val key2: Int
        val lengthShift: Int
        if (Integer.parseInt(marker) != 0) {
            key2 = 1
            lengthShift = 1
        } else {
            key2 = StringTable.key()
            // Example: -62 - 39 gives a label shift of -101.
            lengthShift = minuend - subtrahend
            key = key2
        }
        var label = StringTable.decode(
            lengthShift,
            if (key * 4 % key2 != 0) StringTable.decode(89, "") else "",
        )
        if (Integer.parseInt("0") == 0) {
            builder.append(label)
            label = value
        }
        // Only the value's length is appended, not its text: "abc" ends the message with 3, and an
        // empty value with 0.
        return builder.append(label.length).toString()
    }
}
