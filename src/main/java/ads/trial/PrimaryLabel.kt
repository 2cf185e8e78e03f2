/*
 * A singleton whose value is produced once by StringDecoder.xorChars with key 3, applied to a
 * seed-chosen input.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

object PrimaryLabel : BelbevexHook {
    override val value: String = run {
        val seed = StringDecoder.seed()
        StringDecoder.xorChars(3, if (seed * 3 % seed == 0) "" else StringTable.decode("", 38))
    }
}
