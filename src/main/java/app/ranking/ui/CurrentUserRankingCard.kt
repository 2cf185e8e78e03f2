/*
 * Shows the creator's rank, name and imported-project count as a card with no click or position
 * callbacks. Unlike CreatorRankingStatus.Card, its account lines are optional and cannot be
 * tapped.
 */
package app.ranking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import creator.profile.CreatorProfile

/**
 * The signed-in creator's own ranking row: zero-based rank (a dash when unranked), profile name and
 * imported projects; with [showAccounts], the social accounts below.
 */
@Composable
fun CurrentUserRankingCard(ranking: Int?, profile: CreatorProfile, showAccounts: Boolean) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A rank of 0 shows "#1" and a rank of 4 shows "#5"; a null rank shows "-".
                Text(text = ranking?.let { "#${it + 1}" } ?: "-", style = MaterialTheme.typography.h6)
                Spacer(Modifier.width(12.dp))
                // The name and the count are stacked in one column beside the rank.
                Column {
                    Text(text = profile.profileName, style = MaterialTheme.typography.subtitle1)
                    Text(text = profile.importedProjects.toString(), style = MaterialTheme.typography.body2)
                }
            }
            // When showAccounts is false, no account line is composed at all.
            if (showAccounts) {
                for (account in profile.socialMediaAccounts) {
                    // These lines are plain text and cannot be tapped.
                    Text(text = account.displayName, style = MaterialTheme.typography.body2)
                }
            }
        }
    }
}
