/*
 * Holds a single BelbevexHook value that StringTable decodes during the object's first
 * initialization.
 */
package ads.trial

import ads.trial.BelbevexHook
import text.StringTable

object OnIntroFlowCompleted : BelbevexHook {
    override val value: String

    init {
        val i = StringTable.seed()
        value = StringTable.decode(if (i * 2 % i != 0) StringTable.decode("", 21) else "", 1403)
    }
}
