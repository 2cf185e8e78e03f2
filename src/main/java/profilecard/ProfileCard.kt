/*
 * Draws one card of the creator ranking: a row with the place, then a column with the profile name
 * above the count of imported projects. Tapping the card hands the same profile object back
 * through onClick, so the caller decides what a tap does.
 */
package profilecard

import androidx.compose.foundation.clickable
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

/** One row of the creator ranking: place (index + 1), profile name and imported projects. */
@Composable
fun showProfileCard(index: Int, profile: CreatorProfile, onClick: (CreatorProfile) -> Unit) {
    // The clickable comes after the padding, so the 16dp side and 6dp top and bottom margins are
    // not part of the tap area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onClick(profile) },
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The index is zero-based: index 0 shows "#1" and index 4 shows "#5".
            Text(text = "#${index + 1}", style = MaterialTheme.typography.h6)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(text = profile.profileName, style = MaterialTheme.typography.subtitle1)
                // The count is shown as a bare number with no label.
                Text(text = profile.importedProjects.toString(), style = MaterialTheme.typography.body2)
            }
        }
    }
}
