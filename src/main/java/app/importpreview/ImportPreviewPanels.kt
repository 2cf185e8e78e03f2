/*
 * Provides two independent composables: a translucent full-size layer that absorbs taps, and a
 * fixed-width content block whose button click is forwarded to the caller.
 */
package app.importpreview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paywall2.colorOverlay
import app.ui.button.ButtonKt
import app.ui.button.TooltipContent

// Dims the content behind it and swallows clicks without showing an indication.
@Composable
fun ShowSpinner() {
    // Remembered so the same interaction source survives recomposition instead of being recreated
    // on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    // Fills whatever parent it is placed in, so it only covers the screen when drawn last in a
    // full-size container.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorOverlay.copy(alpha = 0.5f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {},
            ),
    )
}

/**
 * The caller's modifier positions the outer Column, while the inner content keeps its own fixed
 * width.
 */
@Composable
fun ShowActionDialog(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The caller's onClick is passed through unchanged, and both texts come from string
        // resources resolved at composition.
        TooltipContent(
            arrowPosition = ButtonKt.Top,
            onClick = onClick,
            text = stringResource(2132020192),
            buttonText = stringResource(2132017417),
            modifier = Modifier.width(234.dp),
            arrowModifier = Modifier.padding(start = 32.dp),
        )
    }
}
