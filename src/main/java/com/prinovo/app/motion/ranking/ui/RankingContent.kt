package com.prinovo.app.motion.ranking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ranking.card.CreatorRankingStatus
import creator.profile.SocialAccount

/**
 * The creator ranking: the signed-in creator's own card (a click opens its menu over the screen at
 * the card's height), then every ranked profile.
 */
@Composable
fun RankingContent(
    state: CreatorRankingViewState.Loaded,
    onDismiss: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onSelect: (SocialAccount) -> Unit,
) {
    val dialogVisible = remember { mutableStateOf(false) }
    // Vertical position of the own card in the window, where the menu shows it again.
    val sliderValue = remember { mutableStateOf(0f) }
    val itemContent = remember(state.creatorProfiles) {
        CreatorRankingItemLambda(state.creatorProfiles) { profile ->
            profile.socialMediaAccounts.firstOrNull()?.let(onSelect)
        }
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            val entry = state.currentCreatorRankingData
            if (state.signedIn && entry != null) {
                item {
                    CreatorRankingStatus.Card(
                        rankingEntry = entry,
                        onCardClick = { dialogVisible.value = true },
                        onAccountClick = onSelect,
                        onPositionChange = { sliderValue.value = it.cardVerticalPositionInWindow },
                        onRetry = ToggleStateLambda(onToggle, entry),
                    )
                }
            }
            items(state.creatorProfiles.size) { index ->
                itemContent.renderItem(this, index)
            }
        }
        if (dialogVisible.value) {
            BoxWithConstraints(
                Modifier.fillMaxSize(),
                content = RankingItemLambda(state, onDismiss, dialogVisible, onCancel, onConfirm, sliderValue),
            )
        }
    }
}
