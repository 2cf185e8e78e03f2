/*
 * Singleton BelbevexHook whose value comes from StringDecoder.xorChars with key 3.
 */
package ads.trial

import util.StringDecoder

object ActionType : BelbevexHook {
    override val value: String = StringDecoder.xorChars(3, "")
}
