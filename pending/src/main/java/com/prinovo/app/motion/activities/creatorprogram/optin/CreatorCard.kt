/*
 * Shows one card chosen from the current opt-in state: counts get a status card, accepted or
 * declined get the opt-in card with a flag and its matching callback, pending gets a suspended
 * card, and idle or null draw nothing.
 */
package com.prinovo.app.motion.activities.creatorprogram.optin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.creator.optin.CreatorOptInCard
import app.creator.optin.StatusCard
import app.creator.optin.SuspendedCard

@Composable
fun CreatorCard(
    state: State<OptInState?>,
    onDecline: () -> Unit,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    onDownloadClick: () -> Unit,
    onTokenClick: () -> Unit,
) {
    // Reading state.value during composition makes this recompose whenever the state changes.
    when (val value = state.value) {
        is OptInState.Counts -> StatusCard(value.downloadCount, value.tokenCount, onDismiss, onTokenClick)
        // Accepted passes true with onAccept, while declined passes false with onDecline; both
        // share onDownloadClick.
        OptInState.Accepted -> CreatorOptInCard(true, onAccept, onDownloadClick)
        OptInState.Declined -> CreatorOptInCard(false, onDecline, onDownloadClick)
        OptInState.Pending -> {
            SuspendedCard()
        }
        // Idle and a null state both leave the slot empty.
        OptInState.Idle -> {
        }
        null -> {
        }
        else -> {

        }
    }
}
