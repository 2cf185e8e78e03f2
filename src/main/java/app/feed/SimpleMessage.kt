/*
 * Rebuilds the text on every call as one decoded fragment, then the prefix, then another fragment.
 */
package app.feed

import text.StringTable
import util.StringDecoder

// Builds a message from decoded text fragments around the prefix.
class SimpleMessage(
    private val prefix: String
) :  () -> String {

    override fun invoke(): String {
        return buildString {
            val firstSeed = StringTable.seed()
            // With seed 6, 24 % 6 is 0, so the else branch passes the empty string.
            append(StringTable.decode(if (firstSeed * 4 % firstSeed != 0) StringDecoder.decode(116, "") else "", 86))
            append(prefix)
            val secondSeed = StringTable.seed()
            append(StringTable.decode(if (secondSeed * 2 % secondSeed == 0) "" else StringTable.decode("", 13), 1007))
        }
    }

}
