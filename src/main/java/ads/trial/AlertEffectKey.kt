/*
 * Builds a key once, at construction: a StringTable-decoded prefix, then the alert option's name,
 * a slash, and effectName.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

class AlertEffectKey(alertOption: AlertOption, effectName: String) : BelbevexHook {
    override val value: String = buildString {
        val seed = StringTable.seed()
        append(
            StringTable.decode(
                if (seed * 2 % seed == 0) "" else StringDecoder.xorChars(115, ""),
                5
            )
        )
        // For example, option name "A" and effect "B" give the prefix followed by "A/B".
        append(alertOption.optionName())
        append('/')
        append(effectName)
    }
}
