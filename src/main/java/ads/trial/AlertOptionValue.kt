/*
 * Builds a BelbevexHook value once at construction: a decoded prefix followed by the alert
 * option's name.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable

class AlertOptionValue(alertOption: AlertOption) : BelbevexHook {
    override val value: String

    init {
        val i = StringTable.seed()
        value = StringTable.decode(if (i * 2 % i == 0) "" else StringTable.decode("", 89), 39) + alertOption.optionName()
    }
}
