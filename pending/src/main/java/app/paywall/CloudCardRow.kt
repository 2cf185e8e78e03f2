/*
 * Shows subscription tiers as a horizontally snapping row of cards and reports which card the
 * scrolling stopped on. Card width comes from the height and row width, and side padding lets one
 * card centre in the row. When a scroll ends, an effect that exists only during scrolling is
 * disposed, and its disposal hands the settled index to the caller.
 */
package app.paywall

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.unit.Dp
import app.billing.SubscriptionTier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import util.StringDecoder

private val labels = mapOf(
    SubscriptionTier.LOW to StringDecoder.decode(9, ""),
    SubscriptionTier.HIGH to StringDecoder.decode(76, "")
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CloudCardRow(
    rowWidth: Dp,
    cardHeight: Dp,
    selectedIndex: Int,
    tiers: List<SubscriptionTier>,
    cardValue: Int?,
    tierLabels: Map<SubscriptionTier, String>,
    listState: LazyListState,
    onIndexSettled: (Int) -> Unit
) {
    // Overscroll is turned off for the row.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The width is 0.8493 of the height, capped so the card is at least 80dp narrower than the
        // row; for example, height 400dp and row 360dp give min(339.72, 280) = 280dp.
        val cardWidth = remember(cardHeight, rowWidth) { minOf(cardHeight * 0.8493f, rowWidth - Dp(80f)) }
        LazyRow(
            Modifier.fillMaxSize(),
            listState,
            // Equal padding so that a single card sits in the middle of the row
            PaddingValues((rowWidth - cardWidth) / 2),
            false,
            Arrangement.spacedBy(Dp(20f)),
            Alignment.CenterVertically,
            rememberSnapFlingBehavior(listState)
        ) {
            // Only the card whose index equals selectedIndex is drawn as selected.
            items(tiers.size) { index ->
                CloudCard(cardWidth, tiers[index], selectedIndex == index, cardValue, tierLabels)
            }
        }
        if (listState.isScrollInProgress) {
            // Leaves the composition when scrolling stops and then reports the card the row settled on
            DisposableEffect(Unit) {
                onDispose {
                    // An offset of 0 or 1 counts as resting on the first visible card. Otherwise
                    // the next card is taken, capped at the last one: first index 2, offset 150
                    // and 3 tiers give 2.
                    val index = if (listOf(0, 1).contains(listState.firstVisibleItemScrollOffset)) {
                        listState.firstVisibleItemIndex
                    } else {
                        (listState.firstVisibleItemIndex + 1).coerceAtMost(tiers.size - 1)
                    }
                    onIndexSettled(index)
                }
            }
        }
    }
}
