package app.feed

import text.StringTable
import util.StringDecoder

// Builds a message from decoded text fragments, the prefix and the length of the text.
class LengthMessage(
    private val prefix: String,
    private val text: String
) : () -> String {
    override fun invoke(): String {
        return buildString {
            val firstSeed = StringTable.seed()
            append(StringTable.decode(if (firstSeed * 3 % firstSeed == 0) "" else StringDecoder.decode(2, ""), 4))
            append(prefix)
            val secondSeed = StringTable.seed()
            append(StringTable.decode(if (secondSeed * 5 % secondSeed == 0) "" else StringTable.decode("", 97), -35))
            append(text.length)
        }
    }
}
