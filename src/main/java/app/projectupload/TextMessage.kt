/*
 * Appends a decoded leading fragment, then the prefix, then a decoded trailing fragment, and
 * returns the joined text. Both fragments come from StringDecoder.decode with keys from local
 * constants. The second argument is chosen by a remainder test on StringDecoder.seed().
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

// Builds a message from decoded fragments around the prefix.
internal class TextMessage(private val prefix: String) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        var number = ""
        val skip = Integer.parseInt("0")
        var seedCopy = 1
        val stage: Int
        val key: Int
        if (skip != 0) {
            stage = 10
            key = 1
        } else {
            // Because parseInt("0") is 0, control always takes this branch, so decode receives key
            // -30 for the leading fragment.
            key = -30
            stage = 12
        }
        val seed: Int
        val factor: Int
        val divisor: Int
        if (stage != 0) {
            seed = StringDecoder.seed()
            factor = 4
            divisor = seed
        } else {
            seed = 1
            divisor = 1
            factor = 1
        }
        var text = StringDecoder.decode(key, if (seed * factor % divisor != 0) StringDecoder.decode(99, "") else "")
        val step: Int
        val empty: String
        if (Integer.parseInt("0") != 0) {
            step = 9
            empty = ""
        } else {
            builder.append(text)
            text = prefix
            step = 8
            empty = ""
        }
        val left: Int
        val right: Int
        if (step != 0) {
            builder.append(text)
            // left 121 plus right -88 later gives key2 = 33 for the trailing fragment.
            left = 121
            right = -88
        } else {
            left = 0
            right = 0
            number = empty
        }
        val seed2: Int
        val key2: Int
        if (Integer.parseInt(number) != 0) {
            seed2 = 1
            key2 = 1
        } else {
            seed2 = StringDecoder.seed()
            key2 = left + right
            seedCopy = seed2
        }
        // seedCopy holds seed2's value, so the test is seed2 * 3 % seed2, which is zero for a
        // non-zero seed without overflow and selects the empty argument.
        return builder.append(
            StringDecoder.decode(key2, if (seedCopy * 3 % seed2 == 0) "" else StringTable.decode("", 77))
        ).toString()
    }
}
