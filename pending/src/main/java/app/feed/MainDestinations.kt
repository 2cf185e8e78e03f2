/*
 * Immutable snapshot of a template list's sort choice, feature flags and premade link cards.
 */
package app.feed

import app.button.SortOption
import app.content.LinkCard

/**
 * As a data class, it is updated through copy; progressDialogValue stays null unless set.
 */
data class TemplateListState(
    val selectedSortOption: SortOption,
    val xmlImportEnabled: Boolean,
    val premadeContentEnabled: Boolean,
    val premadeContentItems: List<LinkCard>,
    val progressDialogValue: Int? = null
)
