/*
 * Builds a BelbevexHook value once, at construction, by appending the given alert option's name to
 * a decoded StringTable prefix.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

class AlertOptionEvent (alertOption: AlertOption) : BelbevexHook {
    override val value: String

    init {
        val i = StringTable.seed()
        value = StringTable.decode(if (i * 4 % i != 0) StringDecoder.decode(55, "") else "", 3) + alertOption.optionName()
    }
}
