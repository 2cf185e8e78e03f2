package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults

/**
 * A button in the given colours, idle or pressed (or disabled), with the given elevation, shape and
 * border around [content].
 */
@Composable
fun buttonBox(
    onClick: () -> Unit,
    modifier: Modifier,
    elevation: Dp,
    colors: ButtonColors,
    shape: Shape,
    border: BorderStroke?,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = MaterialButtonDefaults.elevation(defaultElevation = elevation, pressedElevation = elevation),
        shape = shape,
        border = border,
        colors = MaterialButtonDefaults.buttonColors(
            backgroundColor = if (pressed) colors.pressedBackgroundColor else colors.idleBackgroundColor,
            contentColor = if (pressed) colors.pressedContentColor else colors.idleContentColor,
            disabledBackgroundColor = colors.disabledBackgroundColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        content = content,
    )
}

/** A flat [buttonBox] that shows [text] in [style] and [color], centred, in at most two lines. */
@Composable
fun textButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    shape: Shape,
    border: BorderStroke?,
    style: TextStyle,
    color: Color,
    colors: ButtonColors,
) {
    buttonBox(onClick, modifier, 0.dp, colors, shape, border, true) {
        Text(
            text,
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = style,
        )
    }
}
