/*
 * Renders a fixed, centered notice shown while a ranking is being created: an icon, a title line
 * and a subtitle line stacked top to bottom. The lambda takes no parameters and reads its strings,
 * typography and color during composition, so callers just invoke it inside their own layout.
 */
package app.ranking.ui

import com.prinovo.app.motion.R
import app.paywall2.colorVerdant
import compose.typography.ThemeAccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.StyledText

object RankingSingletons {
    /**
     * Held as a val on an object, so every caller gets the same lambda instance.
     */
    val rankingScreenLambda: @Composable () -> Unit = @Composable {
        val companion = Modifier
        var modifier = companion.padding(horizontal = 10f.dp)
        // Padding calls stack, so the column gets 10dp on each side, 24dp on top and 32dp below.
        modifier = modifier.padding(top = 24f.dp, bottom = 32f.dp)
        val alignment = Alignment.CenterHorizontally

        // Column holding the icon and the two texts
        Column(modifier, Arrangement.Top, alignment) {
            // Child modifiers start from the bare Modifier, so the column's padding is not applied
            // again to each child.
            val iconModifier = companion.size(24f.dp)
            val painter = painterResource(2131231963)
            // A null content description marks the icon as decorative for accessibility services.
            Icon(painter, null, iconModifier)
            Spacer(companion.height(16f.dp))

            val title = stringResource(R.string.creating_ranking_winning_prize)
            val titleStyle = ThemeAccess.typography.bodyLarge
            val titleAlign = TextAlign.Center
            val titleColor = colorVerdant
            StyledText(
                title,
                titleStyle,
                color = titleColor,
                textAlign = titleAlign,
            )
            // This 8dp gap, against 16dp after the icon, keeps the two texts closer to each other
            // than to the icon.
            Spacer(companion.height(8f.dp))

            val subtitle = stringResource(R.string.creating_ranking_updating_after_game)
            val subtitleStyle = ThemeAccess.typography.titleSmall
            val subtitleAlign = TextAlign.Center
            val subtitleColor = colorVerdant
            StyledText(
                subtitle,
                subtitleStyle,
                color = subtitleColor,
                textAlign = subtitleAlign,
            )
        }
    }
}
