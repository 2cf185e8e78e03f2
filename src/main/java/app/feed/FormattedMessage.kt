/*
 * Each call rebuilds the whole string from scratch, appending decoded fragments around the prefix,
 * the padded value and the suffix. Nothing is cached, so every invoke queries the decoder again.
 */
package app.feed

import util.StringDecoder

// Builds a message from decoded text fragments, the prefix, the padded value and the suffix.
class FormattedMessage(
    private val prefix: String,
    private val value: Int,
    private val suffix: String
) : () -> String {
    override fun invoke(): String {
        return buildString {
            val firstSeed = StringDecoder.seed()
            // For a nonzero seed such as 7, 21 % 7 is 0, so decode receives the empty string.
            append(StringDecoder.decode(46, if (firstSeed * 3 % firstSeed == 0) "" else StringDecoder.decode(2, "")))
            append(prefix)
            val secondSeed = StringDecoder.seed()
            // 1014 / 228 is integer division and passes 4.
            append(StringDecoder.decode(1014 / 228, if (secondSeed * 2 % secondSeed != 0) StringDecoder.decode(2, "") else ""))
            // Pads on the left with spaces only, so 42 becomes "  42" and 12345 keeps all five
            // digits.
            append(value.toString().padStart(4))
            val thirdSeed = StringDecoder.seed()
            append(StringDecoder.decode(25 * 49, if (thirdSeed * 4 % thirdSeed != 0) StringDecoder.decode(21, "") else ""))
            append(suffix)
        }
    }
}
