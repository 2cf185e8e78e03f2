/*
 * A singleton whose value is produced once by StringDecoder.xorChars with key 6. A zero seed makes
 * the modulo throw.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

object SecondaryLabel : BelbevexHook {
    override val value: String = run {
        val seed = StringDecoder.seed()
        StringDecoder.xorChars(6, if (seed * 4 % seed != 0) StringTable.decode("", 91) else "")
    }
}
