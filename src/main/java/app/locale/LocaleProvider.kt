/*
 * Defines how to obtain the ordered locale list and build locales from language tags.
 */
package app.locale

interface LocaleProvider {
    fun localeList(): AppLocaleList
    fun forLanguageTag(languageTag: String): PlatformLocale
}
