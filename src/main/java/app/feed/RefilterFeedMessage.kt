/*
 * Returns a text decoded from the string table, produced fresh on every call.
 */
package app.feed

import text.StringTable

internal object RefilterFeedMessage : () -> String {
    override fun invoke() = StringTable.decode(if (StringTable.nextInt().let { (it * 2) % it } == 0) "" else StringTable.decode("", 32), 1475)
}
