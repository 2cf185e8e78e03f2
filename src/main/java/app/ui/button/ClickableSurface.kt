/*
 * Wraps a Material Surface so that the click handling, colours and an optional border all come
 * from the caller's parameters, with the content centred inside a Box.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A surface that [onClick] answers while [enabled], its [content] centred, with a border of [borderWidth] when it has one. */
@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    borderWidth: Dp,
    content: @Composable () -> Unit,
) {
    // The click handler is chained after the caller's modifier, so any size or padding set there
    // shapes the tappable area. A border is drawn only when borderWidth is above zero, and it uses
    // the content colour.
    Surface(
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        color = backgroundColor,
        contentColor = contentColor,
        border = if (borderWidth.value > 0f) BorderStroke(borderWidth, contentColor) else null,
    ) {
        // The Box centres the content inside the surface.
        Box(contentAlignment = Alignment.Center) { content() }
    }
}
