/*
 * Appends, in order, a decoded leading fragment, the prefix, a decoded separator, the count
 * left-padded to four characters, a decoded closing fragment and the suffix. Each decoded piece
 * comes from StringDecoder.decode with a key built from local constants. Its second argument is
 * picked by a remainder test on StringDecoder.seed(). Flags such as skip, stage and counter steer
 * which branch assigns those keys. Branches guarded by Integer.parseInt("0") != 0 are not taken,
 * because that parse yields 0.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

// Builds a message from decoded fragments, the prefix, the left-padded count and the suffix.
internal class IntMessage(
    private val prefix: String,
    private val count: Int,
    private val suffix: String
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        var zero = ""
        val skip = Integer.parseInt("0")
        var seedCopy = 1
        val stage: Int
        val key: Int
        if (skip != 0) {
            stage = 4
            key = 1
        } else {
            key = 235
            stage = 2
        }
        val seed: Int
        val factor: Int
        val divisor: Int
        // stage is 2 here, so seed comes from StringDecoder.seed() and divisor equals it. In that
        // case seed * 4 % seed is zero for a non-zero seed whose product does not overflow, which
        // picks the empty second argument. A zero seed makes % throw ArithmeticException.
        if (stage != 0) {
            seed = StringDecoder.seed()
            factor = 4
            divisor = seed
        } else {
            seed = 1
            divisor = 1
            factor = 1
        }
        var text = StringDecoder.decode(
            key,
            if (seed * factor % divisor != 0) StringTable.decode("", 63) else ""
        )
        val skip2 = Integer.parseInt("0")
        var empty = ""
        val step: Int
        var number: String
        if (skip2 != 0) {
            step = 12
            number = ""
        } else {
            // The decoded leading fragment is appended before text is reused for prefix, so the
            // prefix lands right after it.
            builder.append(text)
            text = prefix
            step = 9
            number = ""
        }
        var base = 0
        val left: Int
        val right: Int
        if (step != 0) {
            builder.append(text)
            // With left 25 and right 29, the separator key later works out to 25 - 29 = -4.
            left = 25
            right = 29
            number = ""
        } else {
            left = 0
            right = 0
        }
        val key2: Int
        val seed2: Int
        if (Integer.parseInt(number) != 0) {
            key2 = 1
            seed2 = 1
        } else {
            key2 = left - right
            seed2 = StringDecoder.seed()
        }
        val separator = StringDecoder.decode(
            key2,
            if (seed2 * 5 % seed2 == 0) "" else StringDecoder.decode(61, "")
        )
        var numberText: String
        val value: Int
        var counter: Int
        if (Integer.parseInt("0") != 0) {
            counter = 7
            numberText = ""
            value = 1
        } else {
            builder.append(separator)
            value = count
            numberText = ""
            counter = 14
        }
        var padded: String?
        val width: Int
        if (counter != 0) {
            padded = value.toString()
            numberText = ""
            // Width 4 is later passed to padStart, which prepends spaces up to four characters: 7
            // becomes "   7", while 12345 is left as it is.
            width = 4
            counter = 0
        } else {
            counter += 6
            width = 1
            padded = null
        }
        if (Integer.parseInt(numberText) != 0) {
            counter += 4
            empty = numberText
        } else {
            padded = padded!!.padStart(width)
            counter += 11
        }
        val offset: Int
        if (counter != 0) {
            builder.append(padded)
            // base 52 paired with offset -21 gives key3 = 52 - (-21) = 73 for the closing
            // fragment.
            base = 52
            offset = -21
        } else {
            zero = empty
            offset = 0
        }
        val seed3: Int
        val key3: Int
        if (Integer.parseInt(zero) != 0) {
            seed3 = 1
            key3 = 1
        } else {
            seed3 = StringDecoder.seed()
            key3 = base - offset
            seedCopy = seed3
        }
        // The closing decoded fragment goes in before the suffix, which is always the last text
        // appended.
        return builder.append(
            StringDecoder.decode(
                key3,
                if (seedCopy * 3 % seed3 == 0) "" else StringTable.decode("", 58)
            )
        ).append(suffix)
            .toString()
    }
}
