package templates

import app.button.SortOption
import app.content.LinkCard

/** The templates tab's model state: sort order, enabled features, premade cards and import progress. */
data class MainTabTemplateState(
    val sortOption: SortOption,
    val xmlImportEnabled: Boolean,
    val mdtContentLibraryEnabled: Boolean,
    val premadeContentItems: List<LinkCard>,
    val progressDialogValue: Int? = null,
)
