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
        when (state) {
            null -> {}
            is CardViewState.Blacklisted -> {
                CreatorOptInCard.Show(
                    loading = true,
                    yes = { onBlacklistedChanged(state.isBlacklisted) },
                    bookNow = onCancelClick,
                    dismiss = onDismiss
                )
            }
            CardViewState.Empty -> {}
            is CardViewState.Loaded -> {
                CreatorRankingStatus.Card(
                    entry = state.creatorRankingData,
                    openCreator = onCancelClick,
                    openUrl = onAccountClick,
                    cardPosition = onCardPosition,
                    dismiss = onDismiss
                )
            }
            CardViewState.Loading -> {
                CreatorOptInCard.Show(
                    loading = false,
                    yes = onOptInClick,
                    bookNow = onCancelClick,
                    dismiss = onDismiss
                )
            }
        }
    }
}
