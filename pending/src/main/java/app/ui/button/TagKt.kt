/*
 * Draws a short text label with accent-colored titleSmall text on a sand-colored rounded
 * background.
 */
package app.ui.button



import compose.typography.ThemeAccess
import app.paywall2.colorAccentStrong
import app.paywall2.colorSand2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import app.style.BorderStyles
import app.text.AppText

@Composable
fun Tag(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Background precedes padding, so the 6dp by 4dp inset is filled with sand color; disabling
    // font padding keeps the vertical inset at 4dp without extra font spacing.
    AppText(
        text = text,
        modifier = modifier
            .background(
                color = colorSand2,
                shape = BorderStyles.roundedShape(4.dp)
            )
            .padding(
                horizontal = 6.dp,
                vertical = 4.dp
            ),
        color = colorAccentStrong,
        style = ThemeAccess.typography.titleSmall.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
