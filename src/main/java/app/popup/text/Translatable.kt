/*
 * Describes text before translation as an id plus a LocalizableString, with either a tag string or
 * a Category. translate resolves the strings against a LocalizedStrings table and returns the
 * matching LocalizedText variant. It returns null when buildTranslated throws the imported
 * Exception type, while buildTranslated itself lets that exception through. In both classes equals
 * and hashCode use id, text and the tag or category, so the two stay consistent.
 */
package app.popup.text

import app.ui.button.Category
import com.prinovo.belbevex.popup.PopupButton.Exception
import localization.LocalizableString
import localization.LocalizedStrings
import localization.resolve
import util.StringDecoder

interface Translatable {

    /**
     * Both implementations shown return null rather than throw when resolving fails with the
     * imported Exception type.
     */
    fun translate(translations: LocalizedStrings): LocalizedText?

    class TaggedTranslatable(
        val id: String,
        val text: LocalizableString,
        private val tag: LocalizableString,
    ): Translatable {
        // If the comparisons throw the imported Exception type, the instances count as unequal
        // instead of the exception propagating.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            try {
                if (other !is TaggedTranslatable) return false
                if (id != other.id) return false
                if (text != other.text) return false
                if (tag != other.tag) return false
            } catch (e: Exception) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + tag.hashCode()
            return result
        }

        // Wraps buildTranslated so a failed resolve of either text or tag yields null; exceptions
        // of other types still propagate.
        override fun translate(translations: LocalizedStrings): LocalizedText? {
            return try {
                buildTranslated(translations)
            } catch (e: Exception) {
                null
            }
        }

        // Resolves both text and tag against the same translations. tag is private, so this is the
        // only place its resolved value comes out.
        fun buildTranslated(translations: LocalizedStrings): LocalizedText.TaggedText {
            return LocalizedText.TaggedText(id, text.resolve(translations), tag.resolve(translations))
        }

        override fun toString(): String {
            return "${StringDecoder.decode("", 1935)}$id${StringDecoder.decode("", 6)}$text${StringDecoder.decode("", 3009)}$tag)"
        }
    }

    /**
     * Unlike TaggedTranslatable, only the text needs resolving; the category is carried through to
     * the result unchanged.
     */
    class CategorizedTranslatable(
        val id: String,
        val text: LocalizableString,
        private val category: Category,
    ): Translatable {
        override fun translate(translations: LocalizedStrings): LocalizedText? {
            return try {
                buildTranslated(translations)
            } catch (e: Exception) {
                null
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategorizedTranslatable) return false
            if (id != other.id) return false
            if (text != other.text) return false
            if (category != other.category) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + category.hashCode()
            return result
        }

        /**
         * Throws whatever text.resolve throws; callers wanting null instead should use translate.
         */
        fun buildTranslated(translations: LocalizedStrings): LocalizedText.CategorizedText {
            return LocalizedText.CategorizedText(id, text.resolve(translations), category)
        }

        override fun toString(): String {
            // Built the same way as the other toString methods: decoded pieces between field
            // values, then a closing ")".
            return "${StringDecoder.decode("", 5)}$id${StringDecoder.decode("", 6)}$text${StringDecoder.decode("", 627)}$category)"
        }
    }
}
