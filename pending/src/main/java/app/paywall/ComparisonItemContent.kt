/*
 * Holds one comparison item's arguments so that the item can be drawn later by calling the object
 * with no parameters.
 */
package app.paywall

import billing.PriceOffer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Recomposes the comparison item with the captured arguments.
private class ComparisonItemContent(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val offer: PriceOffer,
    private val highlighted: Boolean,
    private val color: Long,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        showComparisonItem(modifier, selected, offer, highlighted, color, onClick)
    }
}
