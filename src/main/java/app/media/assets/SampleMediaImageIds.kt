/*
 * Lists the file names in one asset folder and drops each last extension, so "a.b.png" becomes
 * "a.b"; a null listing gives an empty list.
 */
package app.media.assets

import app.di.AppHolder
import text.StringTable

internal object SampleMediaImageIds : () -> List<String> {
    override fun invoke(): List<String> {
        val am = AppHolder.application.applicationContext.assets
        val items = am.list(StringTable.decode("", 111))
            ?.map { it.substringBeforeLast('.') } // strip extension
            ?: emptyList()
        return items
    }
}
