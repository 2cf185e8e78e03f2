/*
 * Builds a full-width promotion card in Compose: a rounded, shadowed surface holding a white row
 * with an image, a message that fills the free width, and a primary action button. The only input
 * is the click callback, which goes straight to the button and does nothing by default. One shared
 * size sets both the corner radius and a shadow argument, so the two stay in step.
 */
package app.button


import app.ui.button.StyledText
import app.ui.button.coloredShadow
import app.ui.button.AlightButton
import app.ui.button.Category
import app.paywall2.colorOnSurface
import compose.typography.ThemeAccess
import app.paywall2.colorTint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Composable functions for promotion card components.
 */
object PromotionCardComposables {
    
    /**
     * Used both as the last argument of coloredShadow and as the surface's corner radius, so
     * changing it changes both together.
     */
    private val cardPadding: Dp = 12.dp
    
    /**
     * JvmStatic lets Java callers invoke this on the object class without going through INSTANCE.
     */
    @JvmStatic
    @Composable
    fun PromotionCard(
        onClick: () -> Unit = {},
    ) {
        // coloredShadow comes after the horizontal padding, so it receives the area already inset
        // by 16.dp on each side.
        var modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .coloredShadow(colorTint, 0.dp, cardPadding)
        
        // Card surface: image, message and action button in one row
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(cardPadding),
            elevation = 0.dp
        ) {
            // The background is set before the 16.dp padding, so the padded margin is white as
            // well.
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fit scales the image into the 48.dp square while keeping its aspect ratio, and
                // the null contentDescription marks it as decorative for accessibility.
                Image(
                    painter = painterResource(2131232092),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(8.dp))
                // weight(1f) gives the text whatever width the image, spacers and button leave, so
                // a long message wraps instead of pushing the button out of the row.
                StyledText(
                    stringResource(2132020294),
                    ThemeAccess.typography.headlineMediumish,
                    Modifier.weight(1f),
                    colorOnSurface
                )
                Spacer(modifier = Modifier.size(16.dp))
                // Category.Primary selects the button style.
                AlightButton(
                    onClick,
                    stringResource(2132017154),
                    Modifier.height(40.dp),
                    type = Category.Primary
                )
            }
        }
    }
}
