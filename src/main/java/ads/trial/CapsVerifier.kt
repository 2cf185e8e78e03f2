/*
 * Singleton BelbevexHook whose value comes from StringTable.decode with key 200.
 */
package ads.trial

import text.StringTable

object CapsVerifier : BelbevexHook {
    override val value: String = StringTable.decode("", 200)
}
