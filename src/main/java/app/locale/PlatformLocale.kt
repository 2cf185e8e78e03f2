/*
 * Minimal platform-independent view of a locale, exposing only its language tag.
 */
package app.locale

interface PlatformLocale {
    val languageTag: String
}
