/*
 * Builds its value once: text from StringDecoder.xorChars with key -18, followed by the alert
 * option's name.
 */
package ads.trial

import ads.trial.BelbevexHook
import util.StringDecoder

class AlertOptionKey2(alertOption: AlertOption) : BelbevexHook {
    override val value: String = buildString {
        // seed*5 % seed is nonzero only if the product overflows. A seed of 0 throws
        // ArithmeticException.
        val seed = StringDecoder.seed()
        append(
            StringDecoder.xorChars(
                -18, if (seed * 5 % seed != 0) StringDecoder.xorChars(82, "") else ""
            )
        )
        append(alertOption.optionName())
    }
}
