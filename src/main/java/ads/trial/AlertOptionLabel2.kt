/*
 * The value is computed once: the StringTable.decode result for key 81, followed by the alert
 * option's name.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable

class AlertOptionLabel2(alertOption: AlertOption) : BelbevexHook {
    override val value: String = run {
        val seed = StringTable.seed()
        StringTable.decode(
            if (seed * 4 % seed == 0) "" else StringTable.decode("", 112), 81
        ) + alertOption.optionName()
    }
}
