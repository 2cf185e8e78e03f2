package app.importpreview


import app.paywall2.colorMoss
import androidx.compose.runtime.Composable
import app.canvas.AppIcon
import app.graphics.AppTheme
import app.graphics.TintFilter
import app.paywall2.ColorTokens
import app.res.iconPainter
import app.text.TextAlignment
import app.ui.button.ClickableSurface
import app.ui.button.StyledText
import androidx.compose.ui.unit.dp
import app.util.counter.ScaleType
import compose.typography.ThemeAccess
import androidx.compose.ui.Modifier

@Composable
fun HeaderButton(modifier: Modifier, onClick: () -> Unit, subtitle: String? = null, iconRes: Int? = null, label: String? = null, selected: Boolean = true, selectedColor: Long = colorMoss, color: Long = AppTheme.defaultColor) {
    val isEnabled = selected
    val textColor = if (selected) selectedColor else color
    val elevation = 0.dp

    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        backgroundColor = AppTheme.backgroundColor,
        contentColor = textColor,
        borderWidth = elevation,
        content = {
            // Render icon if provided
            iconRes?.let { resId ->
                val painter = iconPainter(resId)
                AppIcon(
                    painter = painter,
                    contentDescription = label,
                    scale = ScaleType.Fit,
                    tint = TintFilter.tint(if (selected) selectedColor else color)
                )
            }

            // Render subtitle text if provided
            subtitle?.let {
                val typographyStyle = ThemeAccess.typography.buttonStyle
                StyledText(
                    text = it,
                    style = typographyStyle,
                    textAlign = TextAlignment.Center
                )
            }
        }
    )
}
