/*
 * Reports only the JVM default locale, as a one-entry list. Nothing is cached, so each call reads
 * the current default.
 */
package app.locale

import java.util.Locale

class LegacyLocaleProvider : LocaleProvider {
    override fun localeList(): AppLocaleList {
        val wrapper = JavaLocaleWrapper(Locale.getDefault())
        return AppLocaleList(listOf(AppLocale(wrapper)))
    }

    override fun forLanguageTag(languageTag: String): PlatformLocale {
        return JavaLocaleWrapper(Locale.forLanguageTag(languageTag))
    }
}
