/*
 * Produces a string of a decoded fragment, the prefix and a closing decoded fragment. Its selector
 * values come from StringDecoder.key().
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/**
 * Builds a message from the prefix between two encoded texts.
 */
class StringMessage(
    private val prefix: String,
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        var marker = ""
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
            factor = 2
            divisor = base
        }
        // Divisor equals base, so base * 2 % divisor is 0 for any nonzero base without overflow,
        // and the empty string goes to decode together with 118. A zero base throws
        // ArithmeticException.
        var text = if (base * factor % divisor == 0) "" else StringDecoder.decode("", 48)
        val step: Int
        val nextMarker: String
        if (Integer.parseInt("0") != 0) {
            step = 14
            nextMarker = ""
        } else {
            text = StringDecoder.decode(text, 118)
            step = 10
            nextMarker = ""
        }
        if (step != 0) {
            builder.append(text)
            text = prefix
        } else {
            marker = nextMarker
        }
        if (Integer.parseInt(marker) == 0) {
            builder.append(text)
            key = StringDecoder.key()
        }
        // Key comes from a fresh StringDecoder.key() call, so the same remainder test picks the
        // input for the closing fragment.
        return builder.append(
            StringDecoder.decode(if (key * 3 % key == 0) "" else StringTable.decode(56, ""), 1159),
        ).toString()
    }
}
