/*
 * Models the premade screen as Loading, or as Loaded with items, sections, the selected section id
 * and type filters.
 */
package premade.ui

import app.content.LinkCard
import app.content.PremadeSection
import app.content.TypeFilter

sealed interface PremadeContentState {
    object Loading : PremadeContentState
    class Loaded(
        val items: List<LinkCard>,
        val categories: List<PremadeSection>,
        val selectedCategoryId: String,
        val typeFilters: List<TypeFilter>
    ) : PremadeContentState
}
