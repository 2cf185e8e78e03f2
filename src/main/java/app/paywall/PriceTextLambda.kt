/*
 * Holds one shared composable lambda for AnimatedContent that shows a price full-width and
 * centered in the headline style.
 */
package app.paywall

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import compose.typography.ThemeAccess

internal class PriceTextLambda {
    companion object {
        val priceText: @Composable AnimatedContentScope.(String?) -> Unit = { price ->
            if (price != null) {
                Text(
                    text = price,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = ThemeAccess.typography.headlineSmall
                )
            }
        }
    }
}
