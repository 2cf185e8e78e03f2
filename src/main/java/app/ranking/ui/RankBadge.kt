/*
 * Draws a 40 dp badge for a zero-based rank: a tinted trophy drawable centred in a Box, with the
 * one-based rank number over it. Ranks 0 to 2 share a medal drawable with a tint for each rank,
 * and every other rank uses a second drawable and one tint.
 */
package app.ranking.ui


import app.paywall2.colorBuff
import app.paywall2.colorFlint
import app.paywall2.colorPurple
import app.paywall2.colorSapphire
import app.paywall2.colorVerdant
import com.prinovo.app.motion.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.StyledText
import compose.typography.ThemeAccess

@Composable
fun DrawRankBadge(rank: Int, modifier: Modifier = Modifier) {
    val containerModifier = modifier.size(40.dp)
    Box(
        modifier = containerModifier,
    ) {
        // Any rank outside 0..2, negative values included, gets the fourth-place drawable.
        val badgeRes = when (rank) {
            0, 1, 2 -> R.drawable.p2_badge_trophy_medal_bg
            else -> R.drawable.p2_badge_trophy_bg_4th
        }
        val tint = when (rank) {
            0 -> colorBuff
            1 -> colorSapphire
            2 -> colorFlint
            else -> colorPurple
        }
        // The number sits lower on medal badges: 12 dp from the top versus 9 dp.
        val textPadding = if (rank in 0..2) 12.dp else 9.dp

        Icon(
            painter = painterResource(id = badgeRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = tint,
        )

        // Shows rank plus one, so rank 0 reads "1"; Int.MAX_VALUE would wrap to Int.MIN_VALUE.
        StyledText(
            text = (rank + 1).toString(),
            style = ThemeAccess.typography.bodySmall.copy(
                platformStyle = PlatformTextStyle(false),
            ),
            modifier = Modifier
                .padding(top = textPadding)
                .fillMaxWidth(),
            color = colorVerdant,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
