/*
 * Singleton BelbevexHook whose value comes from StringDecoder.xorChars with key 693.
 */
package ads.trial

import util.StringDecoder

object SortField : BelbevexHook {
    override val value: String = StringDecoder.xorChars(693, "")
}
