/*
 * Draws a full-width horizontal gradient that fades one given color into transparency, with the
 * caller choosing which side holds the solid color.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientBox {
    @Composable
    fun drawGradient(
        color: Color,
        modifier: Modifier = Modifier,
        colorSide: ColorSide = ColorSide.COLOR_AT_START
    ) {
        // The caller's modifier comes first, with fillMaxWidth and the background chained after
        // it; the Box has no content, so its height comes only from that modifier and the parent's
        // constraints.
        Box(
            modifier
                .fillMaxWidth()
                .background(
                    // colorSide decides which end of the gradient holds the given color
                    brush = Brush.horizontalGradient(
                        when (colorSide) {
                            // This is the default case: the color sits at the left edge and fades
                            // to transparent toward the right.
                            ColorSide.COLOR_AT_START -> {
                                listOf(
                                    color,
                                    Color.Transparent,
                                )
                            }
                            ColorSide.COLOR_AT_END -> {
                                listOf(
                                    Color.Transparent,
                                    color,
                                )
                            }
                        }
                    )
                )
        )
    }
}
