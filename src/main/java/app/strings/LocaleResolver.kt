/*
 * Picks the localized strings that best match the user's locales. It takes the device's system
 * locale list in order and returns the first localization whose key prefixes a locale tag.
 */
package app.strings

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import localization.Localizations
import localization.LocalizedStrings

object LocaleResolver {

    fun preferredLocales(): List<Locale> {
        val locales = mutableListOf<Locale>()

        ConfigurationCompat.getLocales(Resources.getSystem().configuration).let { list ->
            for (i in 0 until list.size()) {
                // The !! throws if the locale list returns null for an index inside its size.
                locales.add(list.get(i)!!)
            }
        }

        return locales
    }

    fun findLocalization(
        localizations: Localizations,
        localesProvider: () -> Collection<Locale> = ::preferredLocales
    ): LocalizedStrings? {

        val localeTags = localesProvider()
            .mapNotNull { it.toLanguageTag() }

        // The first localization whose key is a case-insensitive prefix of a preferred locale tag wins.
        for (tag in localeTags) {
            val strings = localizations.languages
                .entries
                .firstOrNull {
                    // A key of "en" matches the tag "en-US". When several keys match one tag, the
                    // map's iteration order decides which one wins.
                    tag.startsWith(it.key, true)
                }?.value
            if (strings != null) return strings
        }

        // Returns null when no locale tag matches any key, including when the locale list is
        // empty.
        return null

    }
}
