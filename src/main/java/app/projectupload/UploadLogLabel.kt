/*
 * Assembles a single log label string in four steps. Each step appends a decoded piece of text,
 * chosen from a freshly read StringTable seed, followed by one caller value. Only the number is
 * formatted; the prefix and suffix go in unchanged.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

// Prefix, number padded to four characters and suffix, separated by decoded text.
class UploadLogLabel(private val prefix: String, private val number: Int, private val suffix: String) : Function0<String> {
    override fun invoke(): String {
        return buildString {
            var seed = StringTable.seed()
            append(StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 98) else "", 60))
            append(prefix)
            seed = StringTable.seed()
            append(StringTable.decode(if (seed * 2 % seed == 0) "" else StringTable.decode("", 65), 3))
            // padStart adds leading spaces up to four characters, so 7 becomes "   7". Numbers
            // with five or more digits are kept whole, not truncated.
            append(number.toString().padStart(4))
            seed = StringTable.seed()
            append(StringTable.decode(if (seed * 2 % seed != 0) StringDecoder.decode(89, "") else "", 4))
            append(suffix)
        }
    }
}
