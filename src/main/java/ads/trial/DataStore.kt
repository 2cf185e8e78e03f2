/*
 * Singleton BelbevexHook whose value uses the same StringDecoder.xorChars arguments as ActionType.
 */
package ads.trial

import util.StringDecoder

object DataStore : BelbevexHook {
    override val value: String = StringDecoder.xorChars(3, "")
}
