package app.locale

import java.util.Locale

/** Adapter holding a Java standard Locale */
class JavaLocaleWrapper(val javaLocale: Locale):PlatformLocale {
    override val languageTag: String
        get() = javaLocale.toLanguageTag()
}
