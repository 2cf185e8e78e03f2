/*
 * Picks the locale provider by SDK level: the LocaleList-based one from API 24 (N) up, otherwise
 * the default-locale one.
 */
package app.locale

import android.os.Build

object LocaleProviderFactory {
    fun create(): LocaleProvider {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ApiLocaleProvider()
        } else {
            LegacyLocaleProvider()
        } }
}
