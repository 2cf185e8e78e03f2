/*
 * Builds a message for an IllegalStateException: a prefix passed through RandomUtils.xorChars with
 * key 3, then the exception's string form.
 */
package app.thumbnail

import util.RandomUtils

class IllegalStateMessage(internal val cause : IllegalStateException) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        val parsed = "0".toInt()
        var rand = 1
        val step: Int
        val key: Int
        // parsed is 0, so key is 3 and step is 10.
        if (parsed != 0) {
            step = 9
            key = 1
        } else {
            key = 3
            step = 10
        }
        val factor: Int
        val divisor: Int
        if (step != 0) {
            rand = RandomUtils.randomInt()
            factor = 2
            divisor = rand
        } else {
            factor = 1
            divisor = 1
        }
        // The condition is inverted here: a zero remainder from rand times 2 gives an empty inner
        // string.
        return builder.append(
            RandomUtils.xorChars(
                key,
                if (rand * factor % divisor == 0) "" else RandomUtils.xorChars(24, "")
            )
        )
            .append(cause)
            .toString()
    }
}
