/*
 * Holds one BelbevexHook value, decoded through StringTable the first time the object initializes.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

object FixedValue : BelbevexHook {
    override val value: String

    init {
        val i = StringTable.seed()
        value = StringTable.decode(if (i * 2 % i != 0) StringDecoder.decode(17, "") else "", 4)
    }
}
