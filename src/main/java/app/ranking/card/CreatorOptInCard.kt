/*
 * Renders one stateless card composable: a tag pinned to the top-right corner, an 80dp image, two
 * centred text lines and three stacked actions. The caller passes the opt-in flag and three click
 * callbacks. The flag only changes the primary button's label. Each callback goes directly to one
 * action, and nothing is remembered between compositions.
 */
package app.ranking.card


import compose.typography.ThemeAccess
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.AlightCard
import app.ui.button.AlightButton
import app.ui.button.Category
import app.ui.button.Tag
import util.TextButton
import app.paywall2.colorTextPrimary

/**
 * Card prompting creators to opt into ranking.
 */
object CreatorOptInCard {

    /**
     * JvmStatic makes Show callable from Java as a static method on CreatorOptInCard.
     */
    @JvmStatic
    @Composable
    fun Show(
        isOptedIn: Boolean,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onTertiaryClick: () -> Unit,
    ) {

        AlightCard {

            Column(horizontalAlignment = Alignment.CenterHorizontally) {

                // The full-width Box gives the Tag room, so align(TopEnd) can push it to the right
                // edge instead of leaving it centred by the Column.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Tag(
                        stringResource(2132017570),
                        Modifier.align(Alignment.TopEnd),
                    )
                }

                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(2131231393),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Fit,
                )

                Spacer(Modifier.height(16.dp))

                Text(
                    text = stringResource(2132017663),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorTextPrimary,
                    textAlign = TextAlign.Center,
                    style = ThemeAccess.typography.bodyXLarge,
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(2132017657),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorTextPrimary,
                    textAlign = TextAlign.Center,
                    style = ThemeAccess.typography.headlineMediumish,
                )

                // The larger 24dp gap sets the text block apart from the button group, whose
                // members sit 8dp apart.
                Spacer(Modifier.height(24.dp))

                // Primary label depends on the opt-in state
                val primaryLabel = if (isOptedIn) {
                    // When isOptedIn is true this resource is read; otherwise the one below is
                    // read, so only one is loaded per composition.
                    stringResource(2132017645)
                } else {
                    stringResource(2132017655)
                }

                AlightButton(
                    onPrimaryClick,
                    primaryLabel,
                    Modifier.fillMaxWidth(),
                )

                Spacer(Modifier.height(8.dp))

                // This button takes the same full width as the primary one and differs only by its
                // Secondary category.
                AlightButton(
                    onSecondaryClick,
                    stringResource(2132017654),
                    Modifier.fillMaxWidth(),
                    type = Category.Secondary,
                )

                Spacer(Modifier.height(8.dp))

                // The label comes first and the callback second here, the reverse of the
                // AlightButton argument order above.
                TextButton(
                    stringResource(2132017571),
                    onTertiaryClick,
                )
            }
        }
    }
}
