/*
 * A singleton whose value is decoded once by StringTable.decode with key 18 when the object is
 * initialized.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

object CaptionLabel : BelbevexHook {
    override val value: String = run {
        val seed = StringTable.seed()
        StringTable.decode(if (seed * 2 % seed != 0) StringDecoder.xorChars(39, "") else "", 18)
    }
}
