/*
 * Rebuilds the text on every call, placing the prefix between two decoded fragments with no other
 * input.
 */
package app.feed

import text.StringTable
import util.StringDecoder

// Builds a message from decoded text fragments around the prefix.
class PrefixedMessage(
    private val prefix: String
) : () -> String {

    override fun invoke(): String {
        return buildString {
            val firstSeed = StringDecoder.seed()
            append(StringDecoder.decode(110, if (firstSeed * 5 % firstSeed == 0) "" else StringTable.decode("", 102)))
            append(prefix)
            val secondSeed = StringDecoder.seed()
            // 36 + 116 passes 152. With seed 3, 15 % 3 is 0, so the empty string is chosen.
            append(StringDecoder.decode(36 + 116, if (secondSeed * 5 % secondSeed != 0) StringTable.decode("", 54) else ""))
        }
    }

}
