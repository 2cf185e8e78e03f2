/*
 * Renders a ranking screen from a RankingUiState: a title row with an info icon, then either a
 * loading card or the user's own standing above a lazy list of every ranking entry. The
 * own-standing slot depends on sign-in and join status. It shows a sign-in button, a join button,
 * or the user's row. Tapping that row opens an overlay anchored at the row's recorded vertical
 * position. The screen holds only the overlay's visibility and anchor, and every user action goes
 * out through the callbacks.
 */
package com.prinovo.app.motion.ranking.ui


import app.paywall2.colorWhite
import compose.typography.ThemeAccess
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.RankingEntryItem
import components.RankingOverlay
import components.RankingRow
import app.ui.button.AlightButton
import app.ui.button.StyledText
import app.ui.button.Category
import designsystem.coloredShadow
import model.RankingProject
import palette.CardShadowColor
import uistate.RankingUiState

/**
 * Used for both the loading card's shape and its colored shadow, so the shadow's corners match the
 * card's.
 */
private val CardCornerRadius = 12.dp

@Composable
fun RankingScreen(
    state: RankingUiState,
    onSignIn: () -> Unit,
    onJoinRanking: (Boolean) -> Unit,
    onOverlayPrimary: () -> Unit,
    onOverlaySecondary: () -> Unit,
    onInfoClick: () -> Unit,
    onProjectClick: (RankingProject) -> Unit
) {
    // Set to true only by tapping the joined user's row, and set back to false only by the
    // overlay's onDismiss.
    var showOverlay by remember { mutableStateOf(false) }
    // Vertical position of the user's own ranking row, used to place the overlay.
    var myRankingY by remember { mutableStateOf(0f) }

    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(24.dp))
        Row(Modifier.padding(horizontal = 16.dp)) {
            // Weight 1f makes the title take all the width the icon leaves, which pushes the icon
            // to the row's end.
            StyledText(
                text = stringResource(2132017646),
                style = ThemeAccess.typography.bodyXLarge,
                modifier = Modifier.weight(1f),
                color = colorWhite,
                textAlign = TextAlign.Start
            )
            Icon(
                painter = painterResource(2131231962),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp)
                    .clickable(onClick = onInfoClick)
            )
        }
        Spacer(Modifier.height(24.dp))

        // While loading, neither the user's section nor the ranking list is composed, only the
        // spinner card.
        if (state.isLoading) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .coloredShadow(CardShadowColor, 0.dp, CardCornerRadius)
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(CardCornerRadius),
                elevation = 0.dp
            ) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        } else {
            // Signed out shows sign-in. Signed in with no myRanking shows join. With a myRanking,
            // joined shows the row and not joined shows join.
            if (state.isSignedIn) {
                val myRanking = state.myRanking
                if (myRanking != null) {
                    if (myRanking.isJoined) {
                        // positionInRoot reports the row's top edge in pixels relative to the root
                        // layout. This is the value the overlay receives as anchorY.
                        Box(Modifier.onGloballyPositioned { coordinates ->
                            myRankingY = coordinates.positionInRoot().y
                        }) {
                            RankingRow(
                                rank = myRanking.rank,
                                entry = myRanking.entry,
                                onClick = { showOverlay = true }
                            )
                        }
                    } else {
                        // isJoined is false on this branch, so the callback always receives true,
                        // the same as the null case below.
                        JoinButton(onClick = { onJoinRanking(!myRanking.isJoined) })
                    }
                } else {
                    JoinButton(onClick = { onJoinRanking(true) })
                }
            } else {
                AlightButton(
                    onClick = onSignIn,
                    text = stringResource(2132017655),
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    type = Category.Primary
                )
            }

            Spacer(Modifier.height(12.dp))

            // Entries are composed lazily as they scroll in, with 12dp between items and extra
            // space before the first and after the last.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize(),
                contentPadding = PaddingValues(top = 12.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(state.rankings) { entry ->
                    RankingEntryItem(entry = entry, onProjectClick = onProjectClick)
                }
            }
        }
    }

    // The overlay fades in over 200 ms, but it vanishes at once on dismiss because there is no
    // exit transition.
    AnimatedVisibility(
        visible = showOverlay,
        enter = fadeIn(animationSpec = tween(200)),
        exit = ExitTransition.None
    ) {
        // BoxWithConstraints exposes maxHeight, the largest height this full-size box may take,
        // which the overlay uses alongside anchorY.
        BoxWithConstraints(Modifier.fillMaxSize()) {
            RankingOverlay(
                state = state,
                anchorY = myRankingY,
                maxHeight = maxHeight,
                onDismiss = { showOverlay = false },
                onPrimaryAction = onOverlayPrimary,
                onSecondaryAction = onOverlaySecondary,
                onInfoClick = onInfoClick
            )
        }
    }
}

/**
 * Shared by both join paths so they look and behave the same. The caller decides what the click
 * sends.
 */
@Composable
private fun JoinButton(onClick: () -> Unit) {
    AlightButton(
        onClick = onClick,
        text = stringResource(2132017645),
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        type = Category.Primary
    )
}
