/*
 * Builds a BelbevexHook value from a StringDecoder.xorChars result followed by the alert option's
 * name.
 */
package ads.trial

import util.StringDecoder

class AlertOptionLabel(alertOption: AlertOption) : BelbevexHook {
    override val value: String = StringDecoder.xorChars(5, "") + alertOption.optionName()
}
