/*
 * Builds a header row for the import preview with a navigation icon button on the left, a centered
 * auto-sized white title, and a subtitled action button on the right. Navigation and action clicks
 * are passed in by the caller.
 */
package app.importpreview


import app.paywall2.colorWhite
import compose.typography.ThemeAccess
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.AutoSizeText
object TemplateHeader {

    @Composable
    fun HeaderButtonsRow(
        modifier: Modifier = Modifier,
        onNavigationClick: () -> Unit,
        onActionClick: () -> Unit
    ) {
        // Because the title takes all leftover width, SpaceBetween only pushes the two button
        // slots to the row's edges.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Box is as large as its largest child, so the hidden copy makes the left slot as
            // wide as the right button and the title stays centered.
            Box {
                // Invisible, disabled copy of the trailing button so the title stays centered.
                HeaderButton(
                    modifier = Modifier.alpha(0f),
                    onClick = {},
                    subtitle = stringResource(2132019728),
                    selected = false
                )
                // The 24dp icon button is drawn over the hidden copy, centered or not according to
                // Box defaults.
                HeaderButton(
                    modifier = Modifier.size(24.dp),
                    onClick = onNavigationClick,
                    iconRes = 2131232037
                )
            }
            // Its height is kept between 26dp and 34dp, and weight(1f) lets it fill whatever width
            // the button slots leave.
            AutoSizeText(
                text = stringResource(2132020187),
                styles = listOf(
                    ThemeAccess.typography.bodyXXLarge,
                    ThemeAccess.typography.bodyXLarge,
                    ThemeAccess.typography.bodyLarge,
                    ThemeAccess.typography.headlineSmalish
                ),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .heightIn(26.dp, 34.dp)
                    .padding(horizontal = 6.dp)
                    .weight(1f),
                color = colorWhite,
                textAlign = TextAlign.Center
            )
            // This uses the same subtitle resource as the hidden copy, so a change to one must be
            // made to the other to keep the title centered.
            HeaderButton(
                modifier = Modifier,
                onClick = onActionClick,
                subtitle = stringResource(2132019728)
            )
        }
    }
}
