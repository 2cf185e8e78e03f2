/*
 * Wraps the languages map, of key to LocalizedStrings, as a value type whose equality and hash
 * depend only on that map, so results parsed from equal JSON compare equal.
 */
package localization

import util.RandomUtils

class Localizations(
    val languages: Map<String, LocalizedStrings>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Localizations) {
            return false
        }

        if (languages != other.languages) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return languages.hashCode()
    }

    override fun toString(): String {
        return "${RandomUtils.xorChars(5, "")}$languages)"
    }


    companion object {
        private val EMPTY: Localizations = Localizations(emptyMap())
    }
}
