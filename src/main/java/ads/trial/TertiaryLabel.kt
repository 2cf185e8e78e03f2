/*
 * A singleton whose value is produced once by StringDecoder.xorChars with key 6, applied to a
 * seed-chosen input.
 */
package ads.trial

import ads.trial.BelbevexHook
import util.StringDecoder

object TertiaryLabel : BelbevexHook {
    override val value: String = run {
        val seed = StringDecoder.seed()
        StringDecoder.xorChars(6, if (seed * 5 % seed == 0) "" else StringDecoder.xorChars(14, ""))
    }
}
