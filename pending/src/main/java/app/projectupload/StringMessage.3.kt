/*
 * Works like the other StringMessage, producing a decoded fragment, the prefix and a closing
 * decoded fragment. Here the selector values come from StringTable.seed(), and decoding goes
 * through StringTable.decode with 26 and 103.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

// Builds a message from decoded fragments around the prefix.
internal class StringMessage(private val prefix: String) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        var number = ""
        val skip = Integer.parseInt("0")
        var seedCopy = 1
        val seed: Int
        val divisor: Int
        val factor: Int
        if (skip != 0) {
            seed = 1
            divisor = 1
            factor = 1
        } else {
            seed = StringTable.seed()
            factor = 2
            divisor = seed
        }
        // With divisor equal to seed, seed * 2 % divisor is 0 for a nonzero seed unless the
        // product overflows, which chooses the empty string. A zero seed throws
        // ArithmeticException.
        var text = if (seed * factor % divisor == 0) "" else StringDecoder.decode(42, "")
        val step: Int
        val empty: String
        if (Integer.parseInt("0") != 0) {
            step = 5
            empty = ""
        } else {
            text = StringTable.decode(text, 26)
            step = 7
            empty = ""
        }
        if (step != 0) {
            builder.append(text)
            text = prefix
        } else {
            number = empty
        }
        if (Integer.parseInt(number) == 0) {
            builder.append(text)
            seedCopy = StringTable.seed()
        }
        return builder.append(
            StringTable.decode(
                if (seedCopy * 3 % seedCopy != 0) StringTable.decode("", 8) else "",
                103
            )
        ).toString()
    }
}
