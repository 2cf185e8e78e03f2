/*
 * Builds, on each call, decoded StringTable text, the prefix, a decoded tail and then the
 * throwable, appended in that order to one StringBuilder. Branches are fixed by constant flags,
 * and StringTable.key() results only choose between literals through remainder tests.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/**
 * Builds a message from encoded text, the prefix and the throwable.
 */
class ThrowableMessage(
    private val prefix: String,
    private val throwable: Throwable,
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        var marker = ""
        val check = Integer.parseInt("0")
        var step = 6
        var key = 1
        val steps: Int
        val shift: Int
        if (check != 0) {
            steps = 6
            shift = 1
        } else {
            // Integer.parseInt("0") is 0, so shift is 495 and steps 3, which takes the branch that
            // fetches a key.
            shift = 495
            steps = 3
        }
        val base: Int
        val factor: Int
        val divisor: Int
        if (steps != 0) {
            base = StringTable.key()
            factor = 2
            divisor = base
        } else {
            base = 1
            divisor = 1
            factor = 1
        }
        var text = StringTable.decode(
            shift,
            if (base * factor % divisor == 0) "" else StringDecoder.decode("", 114),
        )
        val nextMarker: String
        if (Integer.parseInt("0") != 0) {
            nextMarker = ""
        } else {
            builder.append(text)
            text = prefix
            step = 13
            nextMarker = ""
        }
        val dividend: Int
        val divisorShift: Int
        if (step != 0) {
            builder.append(text)
            dividend = 192
            divisorShift = 37
        } else {
            dividend = 256
            divisorShift = 0
            marker = nextMarker
        }
        val key2: Int
        val tailShift: Int
        if (Integer.parseInt(marker) != 0) {
            key2 = 1
            tailShift = 1
        } else {
            // Integer division truncates: 192 / 37 is 5, so the tail is decoded with shift 5.
            tailShift = dividend / divisorShift
            key2 = StringTable.key()
            key = key2
        }
        // StringBuilder.append(Any) adds the throwable through its toString(), so its class name
        // and message appear, not its stack trace.
        return builder.append(
            StringTable.decode(tailShift, if (key * 5 % key2 != 0) StringTable.decode(46, "") else ""),
        ).append(throwable).toString()
    }
}
