/*
 * Holds the loaded template list screen state as an immutable value: the chosen sort option, flags
 * for XML import and premade content, the premade content cards and an optional progress value.
 * Getters return each field unchanged, and equals and hashCode cover all five fields in the same
 * order so equal states compare and hash alike.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.content.LinkCard
import app.button.SortOption
import cipher.StringCipher

/**
 * Sealed, so every subtype must be declared in this package and module; TemplateListLoaded is the
 * one declared here.
 */
sealed class TemplateListState {
    class TemplateListLoaded(private val selectedSortOption: SortOption, private val xmlImportEnabled: Boolean,
            private val premadeContentEnabled: Boolean, private val premadeContentItems: List<LinkCard>,
                             private val progressDialogValue : Int?) : TemplateListState() {

        fun isXmlImportEnabled() : Boolean {
            return xmlImportEnabled
        }

        fun isPremadeContentEnabled() : Boolean {
            return premadeContentEnabled
        }

        fun getSelectedSortOption() : SortOption {
            return selectedSortOption
        }

        fun getPremadeContentItems() : List<LinkCard> {
            return premadeContentItems
        }

        fun getProgressDialogValue() : Int? {
            return progressDialogValue
        }

        override fun toString(): String {
            // Field labels are kept encoded and decoded on each call
            return "${StringCipher.decode(18, "")}$selectedSortOption${StringCipher.decode(
                -38,
                ""
            )}$xmlImportEnabled${StringCipher.decode(
                -51,
                ""
            )}$premadeContentEnabled${StringCipher.decode(
                6,
                ""
            )}$premadeContentItems${StringCipher.decode(
                70,
                ""
            )}$progressDialogValue)"
        }

        /**
         * Returns false at the first differing field; the card list is compared element by element
         * in order, so the same cards in another order make two states unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            try {
                if (other !is TemplateListLoaded) return false
                if (selectedSortOption != other.selectedSortOption) return false
                if (xmlImportEnabled != other.xmlImportEnabled) return false
                if (premadeContentEnabled != other.premadeContentEnabled) return false
                if (premadeContentItems != other.premadeContentItems) return false
                if (progressDialogValue != other.progressDialogValue) return false
                return true
            } catch (e: `MainTabTemplateViewState$Exception`) {
                return false
            }
        }

        /**
         * Example: a sort option hash of 5 with both flags false gives 31*5+0 = 155, then 31*155+0
         * = 4805, before the list hash is added.
         */
        override fun hashCode(): Int {
            // Booleans contribute 1 or 0, a null progress value contributes 0
            var result = selectedSortOption.hashCode()
            result = 31 * result + (if (xmlImportEnabled) 1 else 0)
            result = 31 * result + (if (premadeContentEnabled) 1 else 0)
            result = 31 * result + premadeContentItems.hashCode()
            result = 31 * result + progressDialogValue.hashCode()
            return result
        }
    }
}
