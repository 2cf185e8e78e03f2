/*
 * Supplies a fixed string produced by the string table decoder on each call.
 */
package app.projectupload

import text.StringTable

internal object LookupKeySupplier : () -> String {
    override fun invoke(): String = StringTable.StringDecoder.decode("", -66)
}
