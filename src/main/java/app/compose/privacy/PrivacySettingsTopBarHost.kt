/*
 * Draws a top bar row with a back icon button at the start, a centered auto-sized title in the
 * middle and a text action button at the end. The caller supplies both click handlers, and the bar
 * keeps no state of its own.
 */
package app.compose.privacy

import app.paywall2.colorTextPrimary
import compose.typography.ThemeAccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import controls.TopBarButton
import app.text.AutoSizeText

object PrivacySettingsTopBarHost {
    /**
     * Click handler for the hidden placeholder button. Because it is an object, the same instance
     * is passed on every recomposition.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }

    @Composable
    @JvmStatic
    fun PrivacySettingsTopBar(
        onBackClick: () -> Unit,
        onActionClick: () -> Unit,
    ) {
        val modifierCompanion = Modifier

        // Row container
        val filledModifier = modifierCompanion.fillMaxWidth()
        val topPaddedModifier = filledModifier.padding(top = 10.dp)
        // Horizontal padding comes after fillMaxWidth, so it insets the content inside the full
        // width rather than widening the row.
        val rowModifier = topPaddedModifier.padding(horizontal = 16.dp)
        val rowAlignment = Alignment.CenterVertically
        // SpaceBetween pushes the start box and the action button to the two edges, and the
        // weighted title fills the width left between them.
        val rowArrangement = Arrangement.SpaceBetween
        // The Box sizes to its larger child, so the invisible copy of the action label makes the
        // start side about as wide as the end button. This keeps the title near the true center,
        // and the 24 dp back icon draws over the placeholder.
        Row(rowModifier, rowArrangement, rowAlignment) {
            // Box holding the back button
            Box(modifierCompanion) {
                // Same label as the action button, with a click that does nothing
                TopBarButton(
                    modifierCompanion.alpha(0.0f),
                    NoOpAction,
                    text = stringResource(2132020183),
                    enabled = false,
                )

                // Back button
                TopBarButton(
                    modifierCompanion.width(24.dp),
                    onBackClick,
                    icon = 2131231573,
                    color = colorTextPrimary,
                )
            }

            // Title text
            val title = stringResource(2132019891)
            // heightIn keeps the title between 26 and 34 dp tall, and weight(1f) gives it whatever
            // width the side buttons leave.
            val titleModifier = modifierCompanion
                .align(Alignment.CenterVertically)
                .heightIn(26.dp, 34.dp)
                .padding(horizontal = 6.dp)
                .weight(1.0f)
            val titleColor = colorTextPrimary
            val titleAlign = TextAlign.Center
            // Candidate styles are passed to AutoSizeText in this order, together with the title.
            val titleStyles = listOf(
                ThemeAccess.typography.bodyXXLarge,
                ThemeAccess.typography.bodyXLarge,
                ThemeAccess.typography.bodyLarge,
                ThemeAccess.typography.headlineSmalish
            )
            AutoSizeText(
                title,
                titleStyles,
                titleModifier,
                titleColor,
                textAlign = titleAlign,
            )

            // Action button
            TopBarButton(
                modifierCompanion.padding(start = 15.dp),
                onActionClick,
                stringResource(2132020183),
                color = colorTextPrimary,
            )
        }
    }
}
