/*
 * Holds text that has already been resolved, keyed by an id, in two variants: one carrying a
 * second resolved tag string and one carrying a Category. Each variant compares by value over all
 * three of its properties, with a hashCode built from the same properties, so equal instances
 * collide as map keys and set entries.
 */
package app.popup.text

import app.ui.button.Category
import util.StringDecoder

/**
 * Common shape of both variants; id and text are read-only and set only through the constructors.
 */
interface LocalizedText {
    val id: String
    val text: String

    class TaggedText(
        override val id: String,
        override val text: String,
        val tagText: String,
    ): LocalizedText {
        /**
         * Equal only to another TaggedText whose id, text and tagText all match; a CategorizedText
         * with the same id and text is never equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TaggedText) return false

            if (id != other.id) return false
            if (text != other.text) return false
            if (tagText != other.tagText) return false

            return true
        }

        /**
         * Folds the three hashes with multiplier 31, e.g. hashes 1, 2, 3 give (1*31+2)*31+3 =
         * 1026.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + tagText.hashCode()
            return result
        }

        override fun toString(): String {
            // Joins pieces produced by StringDecoder.decode between the field values and closes
            // with ")".
            return "${StringDecoder.decode("", 80)}$id${StringDecoder.decode("", 1763)}$text${StringDecoder.decode("", 22)}$tagText)"
        }
    }

    class CategorizedText(
        override val id: String,
        override val text: String,
        val category: Category,
    ): LocalizedText {
        /**
         * Mirrors TaggedText.equals but compares category instead of a tag string.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategorizedText) return false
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

        override fun toString(): String {
            return "${StringDecoder.decode("", 75)}$id${StringDecoder.decode("", 2745)}$text${StringDecoder.decode("", 1003)}$category)"
        }
    }
}
