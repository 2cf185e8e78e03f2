/*
 * Holds a single BelbevexHook value, decoded from StringTable once when the object initializes.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable
import util.StringDecoder

object DidTapAccountMembershipOptions : BelbevexHook {
    override val value: String

    init {
        val i = StringTable.seed()
        value = StringTable.decode(if (i * 4 % i == 0) "" else StringDecoder.decode(45, ""), 95)
    }
}
