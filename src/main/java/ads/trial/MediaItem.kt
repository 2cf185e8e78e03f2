/*
 * Singleton BelbevexHook whose value comes from StringDecoder.xorChars with key 621.
 */
package ads.trial

import util.StringDecoder

object MediaItem : BelbevexHook {
    override val value: String = StringDecoder.xorChars(621, "")
}
