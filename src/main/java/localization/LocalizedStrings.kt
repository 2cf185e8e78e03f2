/*
 * Holds texts keyed by language code, with map-based equality and a shared empty instance, and
 * picks the text to show for an Android Context's current locale.
 */
package localization

import util.StringDecoder

class LocalizedStrings(
    val strings: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocalizedStrings) {
            return false
        }

        if (strings != other.strings) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return strings.hashCode()
    }

    override fun toString(): String {
        return "${StringDecoder.decode("", -59)}$strings)"
    }

    companion object {
        private val EMPTY: LocalizedStrings = LocalizedStrings(emptyMap())

        /**
         * Returns the same shared instance on every call.
         */
        fun getEmpty(): LocalizedStrings {
            return EMPTY
        }
    }
}

/** The text for the context's language, else the English one, else any; empty without texts. */
fun LocalizedStrings.resolveLocalizedString(context: android.content.Context): String {
    // locales[0] is the configuration's first locale, and language is its bare code, such as "de",
    // without a region.
    val language = context.resources.configuration.locales[0].language
    // For example, {"en"->"Hi","fr"->"Salut"} on a German device gives "Hi", and {"fr"->"Salut"}
    // alone gives "Salut". The last fallback takes the first value in the map's iteration order.
    return strings[language] ?: strings["en"] ?: strings.values.firstOrNull().orEmpty()
}
