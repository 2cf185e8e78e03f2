/*
 * Draws a full-width, 48dp-high cobalt button with rounded corners, holding a leading icon, a
 * single-line white label and a trailing icon; a tap anywhere inside it calls the supplied
 * onClick. The Surface gives the color and shape, an inner Box takes the click, and a Row lays out
 * the three items centered vertically.
 */
package app.pririno.ui


import app.paywall2.colorCobalt
import app.paywall2.colorWhite
import compose.typography.ThemeAccess
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
/**
 * Shared by the Surface shape and both clips, so the background, the press ripple and the content
 * all round the same corners.
 */
private val CornerRadius = 12.dp

@Composable
fun DiscoverButton(onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(CornerRadius),
        color = colorCobalt,
        elevation = 0.dp,
    ) {
        // Clipping before clickable keeps the press ripple inside the rounded corners instead of
        // the rectangular bounds.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(CornerRadius))
                .clickable { onClick() },
        ) {
            // fillMaxSize stretches the Row to the full 48dp height, so after 12dp padding on top
            // and bottom the items center in a 24dp-tall area.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(CornerRadius))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Leading icon
                Image(
                    painter = painterResource(2131231080),
                    contentDescription = null,
                )
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives the label whatever width is left after both icons and the 12dp
                // and 16dp gaps, so a long label ends in an ellipsis on one line instead of
                // pushing the trailing icon out.
                Text(
                    text = stringResource(2132017152),
                    modifier = Modifier.weight(1f),
                    color = colorWhite,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccess.typography.bodyMedium,
                )
                Spacer(Modifier.width(16.dp))
                // Trailing icon
                Image(
                    painter = painterResource(2131231580),
                    contentDescription = null,
                )
            }
        }
    }
}
