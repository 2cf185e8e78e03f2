/*
 * Shows a list of link cards as a scrolling grid with two columns, and draws a top shadow gradient
 * only after the grid moves away from its top. The scroll check and the grid share one grid state,
 * so the gradient depends on the grid's current position. Each card gets its own click action,
 * which passes that card back to the caller's callback.
 */
package premade.ui

import app.paywall2.colorShadow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.LinkCard
import coil.ImageLoader
import app.ui.gradient.TopGradient

@Composable
fun showGrid(
    items: List<LinkCard>,
    itemContext: ImageLoader,
    onItemSelected: (LinkCard) -> Unit = { _ -> },
) {
    val gridState = rememberLazyGridState()
    // derivedStateOf makes readers recompose only when the boolean changes, not on every scrolled
    // pixel, and remember keeps the same derived state across recompositions.
    val hasNonZeroScroll by remember { derivedStateOf(ScrollPositionCheck(gridState)) }
    Box {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(items) { card ->
                PremadeContentItemCard(
                    Modifier
                        .fillMaxWidth()
                        .height(159.dp),
                    card,
                    itemContext,
                    ItemClickAction(onItemSelected, card),
                )
            }
        }
        // The gradient is placed after the grid in the Box, so it draws on top of the grid's upper
        // edge.
        if (hasNonZeroScroll) {
            TopGradient(colorShadow, Modifier.height(25.dp))
        }
    }
}

// True once the grid has been scrolled away from its very top.
private class ScrollPositionCheck(val state: LazyGridState) : () -> Boolean {
    /**
     * Index 0 with offset 0 gives false, while index 0 with offset 5, or index 2 with offset 0,
     * gives true.
     */
    override fun invoke(): Boolean =
        state.firstVisibleItemIndex != 0 || state.firstVisibleItemScrollOffset > 0
}

/**
 * Binds the callback to one card, which turns it into the no-argument click handler each grid item
 * needs.
 */
private class ItemClickAction(
    val onItemSelected: (LinkCard) -> Unit,
    val linkCard: LinkCard
) : () -> Unit {
    override fun invoke() {
        onItemSelected(linkCard)
    }
}
