/*
 * Holds a lookup key and a fallback value, with equality and hash based on both fields, and
 * resolves to the entry stored under the key in a LocalizedStrings.
 */
package localization

import util.RandomUtils

class LocalizableString(
    val key: String,
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocalizableString) {
            return false
        }

        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = (31 * result) + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "${RandomUtils.xorChars(37, "")}${key}${RandomUtils.xorChars(127, "")}${value})"
    }
}

fun LocalizableString.resolve(translations: LocalizedStrings): String {
    // Falls back to value when the key is absent. For example, key "title" with strings
    // {"title"->"Titel"} gives "Titel", and with an empty map it gives value.
    return translations.strings[key] ?: this.value
}
