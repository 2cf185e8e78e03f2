/*
 * Produces, on each call, decoded StringTable text, then the prefix, then a decoded tail, appended
 * in that order to one StringBuilder. The shifts and keys passed to StringTable.decode are fixed
 * by constant branches.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/**
 * Builds a message from the prefix between two encoded texts.
 */
class SimpleMessage(
    private val prefix: String,
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        var marker = ""
        val check = Integer.parseInt("0")
        var key = 1
        // Integer.parseInt("0") is 0, so shift is -11 and the prefix follows the first decoded
        // text.
        val shift = if (check != 0) 1 else -11
        val base = StringTable.key()
        var text = StringTable.decode(
            shift,
            if (base * 5 % base == 0) "" else StringDecoder.decode("", 112),
        )
        val step: Int
        val nextMarker: String
        if (Integer.parseInt("0") != 0) {
            step = 4
            nextMarker = ""
        } else {
            builder.append(text)
            text = prefix
            step = 7
            nextMarker = ""
        }
        val augend: Int
        val addend: Int
        if (step != 0) {
            builder.append(text)
            augend = 55
            addend = -2
        } else {
            augend = 0
            addend = 0
            marker = nextMarker
        }
        val key2: Int
        val tailShift: Int
        if (Integer.parseInt(marker) != 0) {
            key2 = 1
            tailShift = 1
        } else {
            key2 = StringTable.key()
            // Example: 55 + -2 gives a tail shift of 53.
            tailShift = augend + addend
            key = key2
        }
        // In both branches key equals key2, so key * 5 % key2 is 0 for any nonzero key and the
        // empty literal is decoded; a zero key would throw ArithmeticException.
        return builder.append(
            StringTable.decode(tailShift, if (key * 5 % key2 != 0) StringTable.decode(118, "") else ""),
        ).toString()
    }
}
