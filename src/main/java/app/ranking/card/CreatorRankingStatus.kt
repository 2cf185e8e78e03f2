/*
 * Draws the signed-in creator's ranking. Card wraps Container in a clickable Material card, with
 * an icon button at the top end that runs onRetry. Container lays out the rank and name row, the
 * imported-project count, and one clickable line per social account. As it is placed, Container
 * reports the entry with its vertical window position, so the caller can follow where the card
 * sits.
 */
package app.ranking.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card as MaterialCard
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.dp
import creator.profile.RankingEntry
import creator.profile.SocialAccount

/** The signed-in creator's ranking: rank, profile name, imported projects and social accounts. */
object CreatorRankingStatus {

    /** The status as a clickable card with a close button. */
    @JvmStatic
    @Composable
    fun Card(
        rankingEntry: RankingEntry,
        onCardClick: () -> Unit,
        onAccountClick: (SocialAccount) -> Unit,
        onPositionChange: (CardPosition) -> Unit,
        onRetry: () -> Unit,
    ) {
        MaterialCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable(onClick = onCardClick),
        ) {
            // The Box stacks the icon button over the container's content, and TopEnd alignment
            // keeps the button in the corner above the rows.
            Box {
                Container(rankingEntry, onAccountClick, onPositionChange)
                IconButton(onClick = onRetry, modifier = Modifier.align(Alignment.TopEnd)) {
                    // With a null content description, accessibility services read no label for
                    // this icon.
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }

    /** The status's rows; reports the card's vertical position in the window as it is placed. */
    @JvmStatic
    @Composable
    fun Container(
        rankingEntry: RankingEntry,
        onAccountClick: (SocialAccount) -> Unit,
        onPositionChange: (CardPosition) -> Unit,
    ) {
        // The callback can run again after each later layout pass, so onPositionChange may get
        // repeated reports. The y value is in window pixels.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .onGloballyPositioned { coordinates ->
                    onPositionChange(CardPosition(rankingEntry, coordinates.positionInWindow().y))
                },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The rank is zero-based; an unranked creator shows a dash.
                Text(
                    text = rankingEntry.ranking?.let { "#${it + 1}" } ?: "-",
                    style = MaterialTheme.typography.h6,
                )
                // This adds a 12dp gap between the rank and the profile name.
                Spacer(Modifier.width(12.dp))
                Text(text = rankingEntry.profile.profileName, style = MaterialTheme.typography.subtitle1)
            }
            // The count is shown as a bare number, without a label.
            Text(text = rankingEntry.profile.importedProjects.toString(), style = MaterialTheme.typography.body2)
            // Accounts are listed in list order; an empty list adds no lines.
            for (account in rankingEntry.profile.socialMediaAccounts) {
                // clickable comes before padding, so the 4dp vertical padding lies inside each
                // line's tap area.
                Text(
                    text = account.displayName,
                    modifier = Modifier
                        .clickable { onAccountClick(account) }
                        .padding(vertical = 4.dp),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}
