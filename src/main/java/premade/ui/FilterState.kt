/*
 * Inputs from which the resolve extension builds the premade content state.
 */
package premade.ui

import app.content.PremadeSection
import app.content.TypeFilter

data class FilterState(
    val categories: List<PremadeSection>,
    val selectedCategoryId: String?,
    val typeFilters: List<TypeFilter>,
)
