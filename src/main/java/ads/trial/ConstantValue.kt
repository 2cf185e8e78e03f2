/*
 * Holds one BelbevexHook value that StringDecoder decodes once, when the object first initializes.
 */
package ads.trial

import ads.trial.BelbevexHook
import util.StringDecoder

object ConstantValue : BelbevexHook {
    override val value: String

    init {
        val i = StringDecoder.seed()
        value = StringDecoder.decode(-61, if (i * 5 % i != 0) StringDecoder.decode(41, "") else "")
    }
}
