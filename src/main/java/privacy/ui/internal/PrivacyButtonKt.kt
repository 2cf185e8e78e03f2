/*
 * Draws a Material 3 button whose look comes from a ButtonStyle, while the caller supplies the
 * label, text style and click handler. The button's own container and padding are emptied, so the
 * style's background, clipping and padding are all applied by an inner Box.
 */
package privacy.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import buttons.ButtonStyle

/**
 * The caller's modifier sizes the whole button, and the inner Box fills that size, so the drawn
 * background covers the full button area.
 */
@Composable
internal fun PrivacyButton(
    text: String,
    buttonStyle: ButtonStyle,
    style: TextStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Empty PaddingValues removes Material's default content padding; without it the background
    // would sit inset from the border and shape.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = buttonStyle.contentColor,
        ),
        contentPadding = PaddingValues(),
        shape = buttonStyle.shape,
        border = buttonStyle.border,
    ) {
        // The container is transparent; the background brush is drawn here instead.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(buttonStyle.shape)
                .background(buttonStyle.background)
                .padding(buttonStyle.contentPadding),
            contentAlignment = Alignment.Center,
        ) {
            // Filling the width with centered alignment keeps every line of a wrapped label
            // centered; only textAlign is replaced in the caller's style.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = style.copy(
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
