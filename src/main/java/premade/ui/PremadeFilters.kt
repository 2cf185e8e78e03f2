/*
 * Resolves filter state into content: hides the scoped category unless a non-default type filter
 * is enabled, picks a category and keeps links of enabled types. No visible categories yields
 * Loading.
 */
@file:JvmName("PremadeFilters")

package premade.ui

import app.content.CardType
import util.StringDecoder

fun FilterState.resolve(): PremadeContentState {
    val scope = StringDecoder.decode(3, "")
    // The scoped category is only listed while a filter of a non-default type is enabled
    val showScope = typeFilters.any { it.type != CardType.DEFAULT && it.enabled }
    val visibleCategories = categories.filter { category ->
        showScope || category.id != scope
    }
    if (visibleCategories.isEmpty()) return PremadeContentState.Loading
    // A null or unmatched selectedCategoryId falls back to the first visible category.
    val category = visibleCategories.firstOrNull {
        it.id == selectedCategoryId
    } ?: visibleCategories.first()
    val enabledTypes = typeFilters
        .filter { it.enabled }
        .mapTo(mutableSetOf()) { it.type }
    // A link stays if any of its types is enabled, so no enabled filters leaves no links.
    val links = category.items.filter { link ->
        link.types.any { it in enabledTypes }
    }
    return PremadeContentState.Loaded(
        items = links,
        categories = visibleCategories,
        selectedCategoryId = category.id,
        typeFilters = typeFilters,
    )
}
