/*
 * Singleton BelbevexHook whose value comes from StringDecoder.xorChars with key 899.
 */
package ads.trial

import util.StringDecoder

object ItemBinder : BelbevexHook {
    override val value: String = StringDecoder.xorChars(899, "")
}
