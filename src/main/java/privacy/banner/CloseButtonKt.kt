/*
 * Draws a tappable close icon: an IconButton that passes taps to the caller's onClick and shows
 * the close drawable tinted with the given color.
 */
package privacy.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.fillMaxSize
import com.prinovo.app.motion.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier

@Composable
internal fun CloseButton(onClick: () -> Unit, color: Color, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The icon fills the whole button, so the caller's modifier on the button sets how large
        // the icon is drawn.
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            tint = color
        )
    }
}
