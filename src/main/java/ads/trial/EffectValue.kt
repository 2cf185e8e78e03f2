/*
 * Builds a BelbevexHook value at construction by appending the given effect name to a decoded
 * prefix.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

class EffectValue(effectName : String) : BelbevexHook {
    override val value: String

    init {
        val i = StringDecoder.seed()
        value = StringDecoder.decode(33, if (i * 3 % i == 0) "" else StringTable.decode("", 42)) + effectName
    }
}
