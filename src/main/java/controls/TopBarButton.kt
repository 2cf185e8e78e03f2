package controls

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import compose.typography.ThemeAccess

/** A top bar's button: its [text], or its [icon] where it has no text, in [color]; [onClick] while [enabled]. */
@Composable
fun TopBarButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
) {
    Box(modifier.clickable(enabled = enabled, onClick = onClick), contentAlignment = Alignment.Center) {
        if (text != null) {
            Text(text, color = color, style = ThemeAccess.typography.bodyLarge)
        } else if (icon != null) {
            Icon(painterResource(icon), contentDescription = null, tint = color)
        }
    }
}
