/*
 * Singleton BelbevexHook using the same StringTable.decode arguments as LibraryElement.
 */
package ads.trial

import text.StringTable

object MainDispatcher : BelbevexHook {
    override val value: String = StringTable.decode("", 3)
}
