/*
 * Produces a string by appending, in order, a decoded fragment, the prefix, a second decoded
 * fragment and the character count of value. Branches test Integer.parseInt("0"), which is always
 * 0, so the else side of each != 0 test is taken.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

// Builds a message from decoded fragments, the prefix and the length of the value.
internal class LengthMessage(private val prefix: String, private val value: String) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        val skip = Integer.parseInt("0")
        var stage2 = 12
        var base = 0
        val stage: Int
        val right: Int
        val left: Int
        if (skip != 0) {
            stage = 14
            right = 0
            left = 0
        } else {
            left = 53
            right = 7
            stage = 12
        }
        var seedCopy = 1
        val key: Int
        val seed: Int
        val divisor: Int
        if (stage != 0) {
            // With left 53 and right 7 from the branch above, key is 53 * 7 = 371, and divisor is
            // set equal to the seed.
            key = left * right
            seed = StringDecoder.seed()
            divisor = seed
        } else {
            seed = 1
            divisor = 1
            key = 1
        }
        // Since divisor equals seed, seed * 3 % divisor is 0 for any nonzero seed whose triple
        // does not overflow, so the empty string is decoded. A zero seed makes the remainder throw
        // ArithmeticException.
        var text = StringDecoder.decode(key, if (seed * 3 % divisor == 0) "" else StringTable.decode("", 10))
        var number: String
        if (Integer.parseInt("0") != 0) {
            number = ""
        } else {
            builder.append(text)
            text = prefix
            stage2 = 11
            number = ""
        }
        var key2: Int
        if (stage2 != 0) {
            builder.append(text)
            base = 60
            number = ""
            key2 = 2
        } else {
            key2 = 1
        }
        if (Integer.parseInt(number) == 0) {
            key2 += base
            seedCopy = StringDecoder.seed()
        }
        var label = StringDecoder.decode(
            key2,
            if (seedCopy * 2 % seedCopy != 0) StringTable.decode("", 102) else ""
        )
        if (Integer.parseInt("0") == 0) {
            builder.append(label)
            label = value
        }
        // Appends the character count of value, which label holds after the step above. For
        // example, a value of "abc" adds 3.
        return builder.append(label.length)
            .toString()
    }
}
