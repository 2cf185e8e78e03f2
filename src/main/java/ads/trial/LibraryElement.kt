/*
 * Singleton BelbevexHook whose value comes from StringTable.decode with key 3.
 */
package ads.trial

import text.StringTable

object LibraryElement : BelbevexHook {
    override val value: String = StringTable.decode("", 3)
}
