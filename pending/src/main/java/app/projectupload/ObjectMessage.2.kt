/*
 * Produces a string of a decoded fragment, the prefix, a second decoded fragment and value, in
 * that order. Values from StringDecoder.key() choose what each decode call receives.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/**
 * Builds a message from encoded text, the prefix and the value.
 */
class ObjectMessage(
    private val prefix: String,
    private val value: Any?,
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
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
            factor = 3
            divisor = base
        }
        // Divisor equals base, so base * 3 % divisor is 0 unless the product overflows. Only in
        // that case is StringTable.decode consulted. A zero base throws ArithmeticException.
        var text = if (base * factor % divisor == 0) "" else StringTable.decode(71, "")
        val step: Int
        var marker: String
        if (Integer.parseInt("0") != 0) {
            step = 14
            marker = ""
        } else {
            text = StringDecoder.decode(text, 783)
            step = 12
            marker = ""
        }
        if (step != 0) {
            builder.append(text)
            text = prefix
            marker = ""
        }
        if (Integer.parseInt(marker) == 0) {
            builder.append(text)
            key = StringDecoder.key()
        }
        val tail = if (key * 5 % key != 0) StringDecoder.decode("", 13) else ""
        // StringBuilder.append of a null value adds the text null.
        return builder.append(if (Integer.parseInt("0") == 0) StringDecoder.decode(tail, 50) else tail)
            .append(value)
            .toString()
    }
}
