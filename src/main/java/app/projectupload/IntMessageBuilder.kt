/*
 * Assembles, on each call, decoded StringDecoder text, the prefix, a separator, the value's digits
 * left-padded with spaces, a decoded tail and the suffix, appended in that order to one
 * StringBuilder. Constant flags fix each branch, and StringDecoder.key() results only steer
 * remainder tests that choose which literal gets decoded.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/**
 * Builds a message from encoded text, the prefix, the value padded to four
 * characters and the suffix.
 */
class IntMessageBuilder(
    private val prefix: String,
    private val value: Int,
    private val suffix: String,
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        // Integer.parseInt("0") is 0, so base and divisor both take StringDecoder.key() and factor
        // is 3.
        val check = Integer.parseInt("0")
        var key = 1
        val base: Int
        val divisor: Int
        val factor: Int
        if (check != 0) {
            base = 1
            divisor = 1
            factor = 1
        } else {
            base = StringDecoder.key()
            divisor = base
            factor = 3
        }
        // With divisor equal to base, base * 3 % base is 0 for any nonzero key, so the empty
        // literal is chosen; a zero key makes % throw ArithmeticException.
        var text = if (base * factor % divisor == 0) "" else StringDecoder.decode("", 31)
        val check1 = Integer.parseInt("0")
        var width = 4
        var marker = ""
        var nextMarker: String
        val step: Int
        if (check1 != 0) {
            nextMarker = ""
            step = 4
        } else {
            text = StringDecoder.decode(text, 3)
            step = 11
            nextMarker = ""
        }
        if (step != 0) {
            builder.append(text)
            text = prefix
            nextMarker = ""
        }
        val key2 = if (Integer.parseInt(nextMarker) != 0) {
            1
        } else {
            builder.append(text)
            StringDecoder.key()
        }
        var separator = if (key2 * 4 % key2 == 0) "" else StringTable.decode(94, "")
        var counter: Int
        var valueMarker: String
        if (Integer.parseInt("0") != 0) {
            counter = 8
            valueMarker = ""
        } else {
            separator = StringDecoder.decode(separator, 205)
            counter = 9
            valueMarker = ""
        }
        val number: Int
        if (counter != 0) {
            builder.append(separator)
            number = value
            valueMarker = ""
            // Counter drops to 0 here and gains 13 on the digits path, so the padding step then
            // runs.
            counter = 0
        } else {
            counter += 7
            number = 1
        }
        var digits: String?
        if (Integer.parseInt(valueMarker) != 0) {
            counter += 5
            width = 1
            marker = valueMarker
            digits = null
        } else {
            digits = number.toString()
            counter += 13
        }
        if (counter != 0) {
            // padStart adds leading spaces up to width 4 and never truncates: 7 becomes "   7",
            // while 12345 stays "12345".
            digits = digits!!.padStart(width)
            marker = ""
        }
        if (Integer.parseInt(marker) == 0) {
            builder.append(digits)
            key = StringDecoder.key()
        }
        // The same remainder test on the latest key picks the tail, which is decoded with shift
        // -73 before the suffix closes the message.
        val tail = if (key * 5 % key != 0) StringTable.decode(28, "") else ""
        return builder.append(if (Integer.parseInt("0") == 0) StringDecoder.decode(tail, -73) else tail)
            .append(suffix)
            .toString()
    }
}
