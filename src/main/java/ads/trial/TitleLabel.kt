/*
 * A singleton whose value is produced once by StringDecoder.xorChars with key 45, applied to a
 * seed-chosen input.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

object TitleLabel : BelbevexHook {
    override val value: String = run {
        val seed = StringDecoder.seed()
        StringDecoder.xorChars(45, if (seed * 3 % seed != 0) StringTable.decode("", 15) else "")
    }
}
