/*
 * Composables that show a tooltip card with a message and one action button, shown in a dialog
 * next to caller-supplied content. Tooltip opens a transparent, full-width AlertDialog. Its
 * buttons slot holds a Box placed by alignment, and inside that a vertically offset Column that
 * stacks the content and the card in an order set by arrowPosition. TooltipContent emits the arrow
 * and the card as separate siblings, so the enclosing Column decides their vertical order.
 * TooltipArrow draws the arrow image, turned half a turn for Top. The onClick callback is passed
 * through unchanged to the card's button.
 */
package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.paywall2.colorIndigo
import app.paywall2.colorOnSurface
import app.paywall2.colorWhite
import compose.typography.ThemeAccess
import app.ui2.thenIf

/**
 * Tooltip card with a message and a single action button.
 * The arrow is drawn above the card for [ButtonKt.Top] and below it for [ButtonKt.Bottom].
 */
@Composable
fun TooltipContent(
    arrowPosition: ButtonKt,
    onClick:       () -> Unit,
    text:          String,
    buttonText:    String,
    modifier:      Modifier = Modifier,
    arrowModifier: Modifier = Modifier,
) {
    // The arrow is a sibling of the Surface, not a child of it, so it only sits above or below the
    // card when the caller places this in a vertical layout such as Tooltip's Column. For any
    // arrowPosition other than Top or Bottom, no arrow is drawn.
    if (arrowPosition == ButtonKt.Top) {
        TooltipArrow(arrowPosition, arrowModifier)
    }

    Surface(
        modifier = modifier,
        shape    = RoundedCornerShape(12.dp),
        color    = colorWhite,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            StyledText(text, color = colorOnSurface)

            // Zero content padding and zero minimum width let the button shrink to the width of
            // its text, while its height stays fixed at 32 dp. End alignment pins it to the card's
            // trailing edge.
            AlightButton(
                onClick        = onClick,
                text           = buttonText,
                modifier       = Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp)
                    .height(32.dp)
                    .defaultMinSize(minWidth = 0.dp),
                textStyle      = ThemeAccess.typography.bodyLarge,
                colors         = ButtonColors(
                    Color.White,
                    colorOnSurface,
                    Color.White,
                    colorIndigo,
                    colorOnSurface,
                    colorOnSurface,
                ),
                shape          = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            )
        }
    }

    if (arrowPosition == ButtonKt.Bottom) {
        TooltipArrow(arrowPosition, arrowModifier)
    }
}

@Composable
private fun TooltipArrow(
    arrowPosition: ButtonKt,
    modifier:      Modifier,
    height:        Dp = 15.76.dp,
    width:         Dp = 27.7.dp,
) {
    val painter = painterResource(id = 2131232333)

    // FillBounds stretches the image to exactly 27.7 by 15.76 dp, whatever its own aspect ratio.
    // For Top the same image is rotated 180 degrees so it points the other way; for Bottom the
    // modifier is left unchanged.
    Image(
        painter            = painter,
        contentDescription = null,
        modifier           = modifier
            .width(width)
            .height(height)
            .thenIf(arrowPosition == ButtonKt.Top) { rotate(180f) }
            .thenIf(arrowPosition == ButtonKt.Bottom) { this },
        contentScale       = ContentScale.FillBounds,
    )
}

/**
 * Shows [content] together with a [TooltipContent] card inside a transparent,
 * full-width dialog.
 */
@Composable
fun Tooltip(
    content:             @Composable ColumnScope.() -> Unit,
    offset:              Dp,
    arrowPosition:       ButtonKt,
    onClick:             () -> Unit,
    text:                String,
    buttonText:          String,
    alignment:           Alignment,
    horizontalAlignment: Alignment.Horizontal,
    modifier:            Modifier = Modifier,
    arrowModifier:       Modifier = Modifier,
) {
    // onDismissRequest does nothing, so back presses or taps outside do not hide the tooltip. It
    // stays visible until the caller stops composing Tooltip, for example in response to onClick.
    AlertDialog(
        onDismissRequest = {},
        buttons          = {
            Box(
                modifier         = Modifier.fillMaxWidth(),
                contentAlignment = alignment,
            ) {
                // offset moves the whole column after layout without changing its measured size,
                // so a positive offset such as 20 dp shifts both the content and the card 20 dp
                // down.
                Column(
                    modifier            = Modifier.offset(y = offset),
                    horizontalAlignment = horizontalAlignment,
                ) {
                    // An arrow below the card points down at the content, so the card goes first.
                    if (arrowPosition == ButtonKt.Bottom) {
                        TooltipContent(arrowPosition, onClick, text, buttonText, modifier, arrowModifier)
                    }
                    // The content is placed once. A Top arrow puts the card below it and a Bottom
                    // arrow puts the card above it; any other value shows only the content.
                    content()
                    if (arrowPosition == ButtonKt.Top) {
                        TooltipContent(arrowPosition, onClick, text, buttonText, modifier, arrowModifier)
                    }
                }
            }
        },
        modifier         = Modifier.fillMaxWidth(),
        backgroundColor  = Color.Transparent,
        properties       = DialogProperties(usePlatformDefaultWidth = false),
    )
}
