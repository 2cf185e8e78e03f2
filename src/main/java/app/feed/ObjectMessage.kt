/*
 * Rebuilds the text on every call, joining decoded fragments with the prefix and then the value's
 * string form.
 */
package app.feed

import text.StringTable
import util.StringDecoder

// Builds a message from decoded text fragments, the prefix and the value.
class ObjectMessage(
    private val prefix: String,
    private val value: Any?
) : () -> String {

    override fun invoke(): String {
        return buildString {
            val firstSeed = StringTable.seed()
            append(StringTable.decode(if (firstSeed * 5 % firstSeed == 0) "" else StringDecoder.decode(68, ""), 5))
            append(prefix)
            val secondSeed = StringTable.seed()
            append(StringTable.decode(if (secondSeed * 5 % secondSeed == 0) "" else StringTable.decode("", 113), 6))
            // A null value is appended as the text "null". Any other value is appended through its
            // toString.
            append(value)
        }
    }

}
