/*
 * Builds a BelbevexHook value from a StringTable.decode result followed by the alert option's
 * name.
 */
package ads.trial

import text.StringTable

class AlertOptionText(alertOption: AlertOption) : BelbevexHook {
    override val value: String = StringTable.decode("", 2303) + alertOption.optionName()
}
