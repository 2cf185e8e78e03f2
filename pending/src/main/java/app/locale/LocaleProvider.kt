package app.locale

interface LocaleProvider {
    fun localeList(): EffectBrowserDialog
    fun forLanguageTag(languageTag: String): PlatformLocale
}
