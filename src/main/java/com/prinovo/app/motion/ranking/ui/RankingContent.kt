package com.prinovo.app.motion.ranking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.R
import app.ranking.card.CreatorRankingStatus
import creator.profile.SocialAccount

/**
 * The creator ranking: the signed-in creator's own card (a click opens its menu over the screen at
 * the card's height), or a button to join the ranking, then every ranked profile.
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
    // A ranked profile opens its first social account, as an account of the own card does.
    val itemContent = remember(state.creatorProfiles, onSelect) {
        CreatorRankingItemLambda(state.creatorProfiles) { profile ->
            profile.socialMediaAccounts.firstOrNull()?.let(onSelect)
        }
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            val entry = state.currentCreatorRankingData
            if (state.signedIn && entry != null && entry.isAccepted) {
                item {
                    CreatorRankingStatus.Card(
                        rankingEntry = entry,
                        onCardClick = { dialogVisible.value = true },
                        onAccountClick = onSelect,
                        onPositionChange = { sliderValue.value = it.cardVerticalPositionInWindow },
                        onRetry = ToggleStateLambda(onToggle, entry),
                    )
                }
            } else {
                // Not in the ranking yet: a button to join it.
                item {
                    Button(onClick = onSave, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.ranking_privacy_opt_in_title))
                    }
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
