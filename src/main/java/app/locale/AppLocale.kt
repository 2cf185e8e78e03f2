/*
 * Wraps a platform locale and gives it value equality by language tag: two instances with the same
 * tag are equal and hash alike, whatever object backs them.
 */
package app.locale

/**
 * Locale abstraction backed by a platform locale
 */
class AppLocale(val platformLocale: PlatformLocale) {
    /**
     * Builds the platform locale through the shared provider chosen at startup.
     */
    constructor(languageTag: String) : this(LocaleProviderHolder.provider.forLanguageTag(languageTag))

    val languageTag get() = platformLocale.languageTag

    companion object {
        /**
         * Get current primary locale from system settings
         */
        fun current(): AppLocale {
            // Returns entry 0 of the provider's list. With the legacy provider this is the only
            // entry, the JVM default locale.
            return LocaleProviderHolder.provider.localeList().get(0)
        }
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        return this.languageTag == other.languageTag
    }

    override fun toString() = languageTag
}
