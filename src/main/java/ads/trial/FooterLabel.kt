/*
 * A singleton whose value is decoded once by StringTable.decode with key 517 when the object is
 * initialized.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

object FooterLabel : BelbevexHook {
    override val value: String = run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 3 % seed != 0) StringDecoder.xorChars(87, "") else "", 517)
    }
}
