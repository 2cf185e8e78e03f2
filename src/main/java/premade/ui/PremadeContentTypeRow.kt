/*
 * Draws a horizontal strip of toggle chips, one for each TypeFilter in the given list.
 * PremadeContentTypeRow passes each filter's type and enabled flag to PremadeContentTypeItem and
 * wraps the click so that the caller gets the whole TypeFilter back. Neither function holds state,
 * so a chip only changes once the caller supplies an updated list. Each chip takes its background,
 * icon and label from the card type.
 */
package premade.ui


import app.paywall2.colorAshen
import app.paywall2.colorSmoke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import com.prinovo.app.motion.R
import app.content.CardType
import app.content.TypeFilter
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import app.paywall2.colorWhite
import compose.typography.ThemeAccess

/**
 * A chip with an icon, an uppercased label and, when on, a check mark. Its caller owns the on/off
 * state and decides what a click does.
 */
@Composable
fun PremadeContentTypeItem(type: CardType, isOn: Boolean, onClicked: () -> Unit) {
    val bgColor: Color = when (type) {
        CardType.HELPFUL -> colorSmoke
        CardType.ORGANIZATIONAL -> colorAshen
        // The other card kinds (the same enum serves the cards' other tags) show as helpful.
        else -> colorSmoke
    }

    // Items that are off are shown dimmed
    val alpha = when (isOn) {
        true -> 1.0f
        false -> 0.5f
    }

    // Modifier order matters here. The clip comes before clickable, so the ripple stays inside the
    // rounded corners. Alpha comes after background, so an off chip dims only its icon, label and
    // check mark, not its colour.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(6.dp))
            .background(bgColor, RoundedCornerShape(6.dp))
            .clickable { onClicked() }
            .padding(horizontal = 9.dp)
            .alpha(alpha),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This mapping, bgColor and the label each match on the type, so a new CardType needs a
        // branch in all three.
        val icon = when (type) {
            CardType.HELPFUL -> R.drawable.illustration_helpful
            CardType.ORGANIZATIONAL -> R.drawable.illustration_decorative
            else -> R.drawable.illustration_helpful
        }
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorWhite),
        )

        // The string is uppercased after lookup, so the resources keep their normal case.
        Text(
            text = stringResource(
                when (type) {
                    CardType.HELPFUL -> R.string.content_helpful
                    CardType.ORGANIZATIONAL -> R.string.content_organizational
                    else -> R.string.content_helpful
                }
            ).uppercase(),
            color = colorWhite,
            style = ThemeAccess.typography.bodyMedium,
        )

        // Showing the check mark only when on makes a chip wider when it is switched on.
        if (isOn) {
            Image(painter = painterResource(R.drawable.mark_check), contentDescription = null)
        }
    }
}


@Composable
fun PremadeContentTypeRow(items: List<TypeFilter>, onItemClick: (TypeFilter) -> Unit) {
    // The fixed 28dp height is what each chip's fillMaxHeight fills.
    LazyRow(
        modifier = Modifier.height(28.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // No key is given, so items are tracked by their position in the list.
        items(items) { item ->
            PremadeContentTypeItem(
                type = item.type,
                isOn = item.enabled,
                onClicked = { onItemClick(item) },
            )
        }
    }
}
