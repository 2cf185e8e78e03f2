/*
 * Produces a string of a fragment decoded with key 1023, the prefix, a fragment decoded with key
 * 6, and value, in that order. Every Integer.parseInt("0") test yields 0, so the seed-reading
 * branches run and StringDecoder.seed() is called twice, once per fragment.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

// Builds a message from decoded fragments, the prefix and the value.
internal class ObjectMessage(private val prefix: String, private val value: Any?) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        val skip = Integer.parseInt("0")
        var seedCopy = 1
        val stage: Int
        val key: Int
        if (skip != 0) {
            stage = 15
            key = 1
        } else {
            key = 1023
            stage = 10
        }
        val seed: Int
        val divisor: Int
        val factor: Int
        if (stage != 0) {
            seed = StringDecoder.seed()
            divisor = seed
            factor = 3
        } else {
            seed = 1
            divisor = 1
            factor = 1
        }
        // Because divisor is the seed itself, the remainder is 0 for a nonzero seed when seed * 3
        // does not overflow, and the empty string is passed. A zero seed throws
        // ArithmeticException.
        var text = StringDecoder.decode(key, if (seed * factor % divisor == 0) "" else StringDecoder.decode(45, ""))
        if (Integer.parseInt("0") == 0) {
            builder.append(text)
            text = prefix
        }
        val builder2 = builder.append(text)
        val divisor2: Int
        val key2: Int
        if (Integer.parseInt("0") != 0) {
            divisor2 = 1
            key2 = 1
        } else {
            seedCopy = StringDecoder.seed()
            key2 = 6
            divisor2 = seedCopy
        }
        return builder2.append(
            StringDecoder.decode(
                key2,
                if (seedCopy * 3 % divisor2 != 0) StringTable.decode("", 110) else ""
            )
        ).append(value)
            .toString()
    }
}
