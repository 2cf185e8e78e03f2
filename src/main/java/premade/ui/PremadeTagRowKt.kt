/*
 * Draws a 16dp-high row of rounded badges: an optional white-tinted icon badge picked by card
 * type, then one uppercase text badge per tag. Each badge fills the row's height, so all badges
 * share the same 16dp height.
 */
package premade.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.paywall2.colorHighlightTint
import app.paywall2.colorPebble
import app.paywall2.colorSage
import app.paywall2.colorWhite
import app.content.CardType
import app.ui.button.StyledText
import compose.typography.ThemeAccess
import java.util.Locale

/**
 * A null cardType skips the icon badge and its spacer, so the row starts with the tags; an empty
 * tags set leaves only the icon badge, or nothing at all.
 */
@Composable
fun renderTags(cardType: CardType?, tags: Set<String>) {
    Row(modifier = Modifier.height(16.dp)) {
        if (cardType != null) {
            // Badge whose color and icon depend on the card type
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(
                        when (cardType) {
                            // Only PRIMARY gets the sage background; every other type gets pebble.
                            CardType.PRIMARY -> colorSage
                            else -> colorPebble
                        },
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 4.dp)
            ) {
                // The icon is tinted white and has no content description, so it is treated as
                // decorative.
                Image(
                    painter = painterResource(
                        when (cardType) {
                            // PRIMARY and every other type map to two different drawable ids.
                            CardType.PRIMARY -> 2131231925
                            else -> 2131231924
                        }
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colorWhite)
                )
            }
            Spacer(Modifier.width(4.dp))
        }

        // Tags appear in the set's iteration order, and the last one is also followed by a 4dp
        // spacer.
        for (tag in tags) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(colorHighlightTint, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp)
            ) {
                // Locale.ROOT keeps the uppercasing the same whatever the device language.
                StyledText(
                    text = tag.uppercase(Locale.ROOT),
                    color = colorWhite,
                    style = ThemeAccess.typography.bodyMedium
                )
            }
            Spacer(Modifier.width(4.dp))
        }
    }
}
