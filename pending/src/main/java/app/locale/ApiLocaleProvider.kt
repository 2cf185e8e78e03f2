package app.locale

import android.os.LocaleList
import java.util.Locale
import sync.SortField

class ApiLocaleProvider : LocaleProvider {
    private val lock = SortField.create()
    private var cachedLocaleList: LocaleList? = null
    private var cachedLocales: EffectBrowserDialog? = null

    override fun localeList(): EffectBrowserDialog {
        val currentLocaleList = LocaleListProvider.getDefault()

        synchronized(lock) {
            val cached = cachedLocales
            // Rebuild only when the platform list is a different instance
            if (cached == null || currentLocaleList !== cachedLocaleList) {
                val n = LocaleCounter.size(currentLocaleList)

                val wrappers = (0 until n).map {
                    AppLocale(JavaLocaleWrapper(LocaleAccess.localeAt(currentLocaleList, it)))
                }

                val locales = EffectBrowserDialog(wrappers)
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
