/*
 * Draws a full-width header bar with a title and an optional action at each end. PageHeader lays
 * out the slots, and HeaderElement draws each action as clickable text or a tinted icon. In
 * centered mode, when only one side has an action, the other side gets an invisible, inert copy of
 * it so the title stays centered across the whole bar.
 */
package app.selection


import compose.typography.ThemeAccess
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.backgroundPrimary
import colors.contentPrimary
import codec.StringCodec
/**
 * If both leading and trailing are null, the title fills the row alone. If both are given, no
 * placeholder is added.
 */
@Composable
fun PageHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    placement: HeaderPlacement = HeaderPlacement.Start,
    style: HeaderStyle = HeaderStyle.Regular,
    leading: MenuItem2? = null,
    trailing: MenuItem2? = null,
    elevation: Dp = 0.dp,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        color = backgroundPrimary,
        elevation = elevation,
    ) {
        // The 16dp side padding and 16dp gaps are what the placeholder balances. With only a 24dp
        // trailing icon and no placeholder, the title's center would sit 20dp left of the bar's
        // center: the title starts at 16 and spans W-72, so its center is W/2-20.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A real leading item always wins; a placeholder is made only when the leading slot
            // would otherwise be empty.
            if (leading != null) {
                HeaderElement(leading)
            } else if (trailing != null && placement == HeaderPlacement.Center) {
                // Invisible copy without action balances the other side so the title stays centered
                HeaderElement(trailing.copyWithoutAction(), Modifier.alpha(0f))
            }
            // The weight(1f) setting gives the title all width left after the side elements. Its
            // text alignment is then applied within that width.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                color = contentPrimary,
                style = when (style) {
                    HeaderStyle.Large -> ThemeAccess.typography.displayLarge
                    HeaderStyle.Regular -> ThemeAccess.typography.bodyXXLarge
                },
                textAlign = when (placement) {
                    HeaderPlacement.Start -> TextAlign.Start
                    HeaderPlacement.Center -> TextAlign.Center
                },
            )
            // This mirrors the leading branch, so the two sides match in width whichever single
            // action is given.
            if (trailing != null) {
                HeaderElement(trailing)
            } else if (leading != null && placement == HeaderPlacement.Center) {
                // Invisible copy without action balances the other side so the title stays centered
                HeaderElement(leading.copyWithoutAction(), Modifier.alpha(0f))
            }
        }
    }
}

/**
 * The modifier is used only for the alpha applied to placeholders.
 */
@Composable
private fun HeaderElement(
    item: MenuItem2,
    modifier: Modifier = Modifier,
) {
    MaterialTheme {
        // For text, clickable comes before padding, so the 16dp vertical padding is part of the
        // tap area. For the icon, clickable comes after padding and size, so only the 24dp icon
        // responds.
        when (item) {
            is MenuItem2.TextMenuItem -> Text(
                text = item.text,
                modifier = modifier
                    .clickable(
                        onClick = item.onClick,
                        indication = rememberRipple(),
                        interactionSource = remember { MutableInteractionSource() },
                        enabled = item.enabled,
                    )
                    .padding(vertical = 16.dp),
                color = contentPrimary,
                style = ThemeAccess.typography.bodyLarge,
            )
            is MenuItem2.ResourceMenuItem -> Image(
                painter = painterResource(item.resId),
                contentDescription = StringCodec.decode("", -68),
                modifier = modifier
                    .padding(vertical = 16.dp)
                    .size(24.dp)
                    .clickable(
                        onClick = item.onClick,
                        indication = rememberRipple(),
                        interactionSource = remember { MutableInteractionSource() },
                        enabled = item.enabled,
                    ),
                colorFilter = ColorFilter.tint(contentPrimary),
            )
        }
    }
}

/**
 * The copy keeps the item's text or icon and enabled flag, so its measured size matches the
 * original. The empty onClick means tapping the invisible placeholder does nothing.
 */
private fun MenuItem2.copyWithoutAction(): MenuItem2 = when (this) {
    is MenuItem2.TextMenuItem -> copy(onClick = {})
    is MenuItem2.ResourceMenuItem -> copy(onClick = {})
}
