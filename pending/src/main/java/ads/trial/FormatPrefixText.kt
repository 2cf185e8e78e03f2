/*
 * Builds its hook value once, at construction: a prefix decoded by StringTable with key 84,
 * followed by the format's code.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

class FormatPrefixText(format: TextFormat) : BelbevexHook {
    override val value: String = run {
        val seed = StringTable.seed()
        StringTable.decode(
            if (seed * 2 % seed == 0) "" else StringDecoder.xorChars(93, ""), 84
        ) + format.code()
    }
}
