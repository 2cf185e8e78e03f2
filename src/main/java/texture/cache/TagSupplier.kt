/*
 * Supplies, on each call, a log tag decoded from the string table.
 */
package texture.cache

import text.StringTable

internal object TagSupplier : () -> String {
    override fun invoke(): String = StringTable.decode("", 51)
}
