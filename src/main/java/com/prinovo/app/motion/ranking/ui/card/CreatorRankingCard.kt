/*
 * Renders one creator ranking card by picking a composable from the given state and passing the
 * caller's callbacks through to it. Null and Empty render nothing. Blacklisted and Loading both
 * show the opt-in card and differ only in its opted-in flag. Loaded shows the ranking status card.
 */
package com.prinovo.app.motion.ranking.ui.card

import androidx.compose.runtime.Composable
import app.ranking.card.CardPosition
import app.ranking.card.CreatorOptInCard
import app.ranking.card.CreatorRankingStatus
import creator.profile.SocialAccount

object CreatorRankingCard {

    @JvmStatic
    @Composable
    fun Content(
        state: CardViewState?,
        onOptInClick: () -> Unit,
        onBlacklistedChanged: (Boolean) -> Unit,
        onCancelClick: () -> Unit,
        onAccountClick: (SocialAccount) -> Unit,
        onCardPosition: (CardPosition) -> Unit,
        onDismiss: () -> Unit
    ) {
        // The when covers null plus every member of the sealed interface, so adding a new state
        // forces a new branch here.
        when (state) {
            null -> {}
            is CardViewState.Blacklisted -> {
                CreatorOptInCard.Show(
                    isOptedIn = true,
                    onPrimaryClick = { onBlacklistedChanged(state.isBlacklisted) },
                    onSecondaryClick = onCancelClick,
                    onTertiaryClick = onDismiss
                )
            }
            CardViewState.Empty -> {}
            is CardViewState.Loaded -> {
                CreatorRankingStatus.Card(
                    rankingEntry = state.creatorRankingData,
                    onCardClick = onCancelClick,
                    onAccountClick = onAccountClick,
                    onPositionChange = onCardPosition,
                    onRetry = onDismiss
                )
            }
            CardViewState.Loading -> {
                CreatorOptInCard.Show(
                    isOptedIn = false,
                    onPrimaryClick = onOptInClick,
                    onSecondaryClick = onCancelClick,
                    onTertiaryClick = onDismiss
                )
            }
        }
    }
}
