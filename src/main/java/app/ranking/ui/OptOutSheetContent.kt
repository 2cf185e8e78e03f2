/*
 * Renders a centered exit-confirmation sheet for ranking: a title, a body text, a confirm button
 * and a secondary button stacked in a column. Each button click goes straight to the matching
 * callback passed in, and isLoading controls a loading overlay layered on top of the column inside
 * a shared Box.
 */
package app.ranking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.R
import app.paywall2.colorVerdant
import compose.typography.ThemeAccess
import app.ui.button.AlightButton
import app.ui.button.Category
import app.ui.button.LoadingOverlay

@Composable
fun Content(
    isLoading: Boolean,
    onExit: () -> Unit,
    onKeepTracking: () -> Unit,
) {
    // IntrinsicSize.Min gives the Box the column's content height, so the overlay added after the
    // column matches the sheet's real height instead of stretching to the largest allowed height.
    Box(
        modifier = Modifier.height(IntrinsicSize.Min),
    ) {
        // The texts add their own 16dp horizontal padding on top of this, so text sits 32dp from
        // the Box edges while buttons sit 16dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 44.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.ranking_rank_exit_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = colorVerdant,
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.bodyXLarge,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.ranking_rank_exit_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = colorVerdant,
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.titleSmall,
            )
            Spacer(Modifier.height(32.dp))
            AlightButton(
                onClick = onExit,
                text = stringResource(R.string.ranking_rank_exit_confirm),
                modifier = Modifier
                    .fillMaxWidth(),
            )
            Spacer(Modifier.height(16.dp))
            // Category.Secondary sets this button's style apart from the confirm button.
            AlightButton(
                onClick = onKeepTracking,
                text = stringResource(R.string.ranking_rank_exit_cancel),
                modifier = Modifier
                    .fillMaxWidth(),
                type = Category.Secondary,
            )
        }
        // Placed after the Column, so it is drawn over it.
        LoadingOverlay(isLoading)
    }
}
