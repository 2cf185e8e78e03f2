/*
 * Singleton BelbevexHook whose value comes from StringTable.decode with key 54.
 */
package ads.trial

import text.StringTable

object BucketIdProvider : BelbevexHook {
    override val value: String = StringTable.decode("", 54)
}
