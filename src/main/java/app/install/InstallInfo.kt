/*
 * Data class holding the first and last install dates and an old-user flag. Its toString is
 * overridden to put a decoded label before each field and close with a parenthesis.
 */
package app.install

import java.util.Date
import text.TextDecoder

data class InstallInfo(val firstInstallDate: Date, val lastInstallDate: Date, val isOldUser: Boolean) {
    override fun toString(): String {
        return buildString {
            append(TextDecoder.decode(9, ""))
            append(firstInstallDate)
            append(TextDecoder.decode(172, ""))
            append(lastInstallDate)
            append(TextDecoder.decode(53, ""))
            append(isOldUser)
            append(')')
        }
    }
}
