/*
 * A singleton whose value is produced once by StringDecoder.xorChars with key 25, applied to a
 * seed-chosen input.
 */
package ads.trial

import ads.trial.BelbevexHook
import util.StringDecoder

object SubtitleLabel : BelbevexHook {
    override val value: String = run {
        val seed = StringDecoder.seed()
        StringDecoder.xorChars(25, if (seed * 3 % seed != 0) StringDecoder.xorChars(104, "") else "")
    }
}
