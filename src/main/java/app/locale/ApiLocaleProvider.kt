/*
 * Builds the app locale list from the platform LocaleList and caches the result. The platform list
 * is reused until the platform returns a different object, and only then is it wrapped again.
 */
package app.locale

import android.os.LocaleList
import java.util.Locale

class ApiLocaleProvider : LocaleProvider {
    private val lock = Any()
    private var cachedLocaleList: LocaleList? = null
    private var cachedLocales: AppLocaleList? = null

    override fun localeList(): AppLocaleList {
        // Read before taking the lock; the lock guards only the two cache fields, which must
        // always be updated together.
        val currentLocaleList = LocaleListProvider.getDefault()

        synchronized(lock) {
            val cached = cachedLocales
            // Rebuild only when the platform list is a different instance
            if (cached == null || currentLocaleList !== cachedLocaleList) {
                // Indices 0 to n-1 are wrapped in order, so entry 0 of the result is the
                // platform's first-preference locale.
                val n = LocaleCounter.count(currentLocaleList)

                val wrappers = (0 until n).map {
                    AppLocale(JavaLocaleWrapper(LocaleAccess.localeAt(currentLocaleList, it)))
                }

                val locales = AppLocaleList(wrappers)
                cachedLocaleList = currentLocaleList
                cachedLocales = locales

                return locales
            } else {
                return cached
            }
        }
    }

    override fun forLanguageTag(languageTag: String): PlatformLocale {
        return JavaLocaleWrapper(Locale.forLanguageTag(languageTag))
    }
}
