/*
 * Draws a full-screen, semi-transparent black scrim with a circular progress indicator in its
 * center, so content beneath is dimmed and can't be tapped. The composable holds no state; callers
 * show or hide it by adding it to or removing it from composition.
 */
package privacy.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * alpha sets only the black scrim's opacity, with 0.5 by default; containerColorArgb tints only
 * the spinner.
 */
@Composable
internal fun LoadingOverlay(
    containerColorArgb: Color,
    alpha: Float = 0.5F,
) {
    // Dimmed full-screen layer that swallows clicks while the spinner is shown
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = alpha))
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = NoOpAction,
            ),
    ) {
        // Modifier.align is available here only because this sits inside the Box's scope.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = containerColorArgb,
        )
    }
}
