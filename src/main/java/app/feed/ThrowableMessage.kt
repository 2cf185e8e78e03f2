/*
 * Rebuilds the text on every call, joining decoded fragments with the prefix and then the
 * throwable's string form.
 */
package app.feed

import resources.strings.ResourceStrings
import text.StringTable
import util.StringDecoder

// Builds a message from decoded text fragments, the prefix and the throwable.
class ThrowableMessage(
    private val prefix: String,
    private val throwable: Throwable
) : () -> String {
    override fun invoke(): String {
        return buildString {
            val firstSeed = StringTable.seed()
            // ResourceStrings.ENCODED_FALLBACK is only read when the remainder is nonzero.
            append(StringTable.decode(if (firstSeed * 3 % firstSeed == 0) "" else StringDecoder.decode(100, ResourceStrings.ENCODED_FALLBACK), 154))
            append(prefix)
            val secondSeed = StringTable.seed()
            append(StringTable.decode(if (secondSeed * 3 % secondSeed == 0) "" else StringDecoder.decode(8, ""), -11))
            // This appends toString, which gives the class name plus any message and not the stack
            // trace.
            append(throwable)
        }
    }
}
