/*
 * Draws a header button as a clickable surface holding an optional tinted icon and optional
 * centered subtitle text, with the selected flag deciding both whether the surface is enabled and
 * which color the text and icon use.
 */
package app.importpreview


import app.paywall2.colorMoss
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import app.res.iconPainter
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.ClickableSurface
import app.ui.button.StyledText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import compose.typography.ThemeAccess
import androidx.compose.ui.Modifier

@Composable
fun HeaderButton(modifier: Modifier, onClick: () -> Unit, subtitle: String? = null, iconRes: Int? = null, label: String? = null, selected: Boolean = true, selectedColor: Color = colorMoss, color: Color = ThemeAccess.colors.baseMainContent) {
    // Selection doubles as enablement: an unselected button is passed to the surface as disabled.
    val isEnabled = selected
    // With the defaults, selected = false gives the theme's baseMainContent color instead of
    // colorMoss.
    val textColor = if (selected) selectedColor else color
    // Zero is passed as borderWidth.
    val elevation = 0.dp

    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        backgroundColor = ThemeAccess.colors.baseBackground,
        contentColor = textColor,
        borderWidth = elevation,
        content = {
            // Render icon if provided
            iconRes?.let { resId ->
                val painter = iconPainter(resId)
                // The label serves only as the icon's content description and is never drawn as
                // text; the tint repeats the textColor choice so the icon matches the text.
                Image(
                    painter = painter,
                    contentDescription = label,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(if (selected) selectedColor else color)
                )
            }

            // Render subtitle text if provided
            subtitle?.let {
                val typographyStyle = ThemeAccess.typography.bodyLarge
                // Only the subtitle becomes visible text; when both iconRes and subtitle are null
                // the surface has no content.
                StyledText(
                    text = it,
                    style = typographyStyle,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}
