/*
 * Compose buttons built on one base: ButtonBase wraps a Material Button, follows its pressed state
 * through a remembered interaction source and picks idle or pressed background and content colors
 * from a ButtonColors. The chosen content color is handed to the content slot so the text tints
 * with the button. AlightButton fills its defaults from ButtonDefaults by Category and stacks a
 * title and an optional subtitle. AlightTextButton fixes the Secondary category and enabled state,
 * and AlightTaggedButton lays a Tag over the button's top-end corner with ConstraintLayout.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.paywall2.colorAccentStrong
import app.paywall2.colorSand2
import compose.typography.ThemeAccess

@Composable
fun Tag(text: String, modifier: Modifier) {
    // The caller's modifier comes first, so its size and position apply before the rounded sand
    // background is drawn; there is no default, so every call must pass one.
    Box(modifier = modifier.background(colorSand2, RoundedCornerShape(8.dp))) {
        // Turning off font padding lets the 4dp vertical padding alone set the tag's height around
        // the text.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = colorAccentStrong,
            style = ThemeAccess.typography.titleSmall.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * The defaults for textStyle, minHeight, colors and shape are all derived from type, so passing
 * only type restyles the whole button; the default minHeight also changes with whether a subtitle
 * is given.
 */
@Composable
fun AlightButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    type: Category = Category.Primary,
    textStyle: TextStyle = ButtonDefaults.textStyle(type),
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minHeight: Dp = ButtonDefaults.height(type, subtitle != null),
    colors: ButtonColors = ButtonDefaults.colors(type),
    shape: Shape = ButtonDefaults.shape(type),
    contentPadding: PaddingValues = MaterialButtonDefaults.ContentPadding,
    enabled: Boolean = true
) {
    ButtonBase(onClick, modifier, minHeight, colors, shape, contentPadding, enabled) { contentColor ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Title and subtitle share the same style, overflow and line limit; a null subtitle
            // leaves a single text line.
            Text(text = text, color = contentColor, overflow = overflow, maxLines = maxLines, style = textStyle)
            if (subtitle != null) {
                Text(text = subtitle, color = contentColor, overflow = overflow, maxLines = maxLines, style = textStyle)
            }
        }
    }
}

@Composable
fun AlightTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = ButtonDefaults.shape(Category.Secondary),
    contentPadding: PaddingValues = MaterialButtonDefaults.ContentPadding,
    textStyle: TextStyle = ButtonDefaults.textStyle(Category.Secondary),
    textColor: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) {
    val type = Category.Secondary
    // False is passed because this button never shows a subtitle.
    val minHeight = ButtonDefaults.height(type, false)
    // The text color replaces both the normal and the pressed content color.
    val colors = ButtonDefaults.colors(type).copy(idleContentColor = textColor, pressedContentColor = textColor)
    // This button is always enabled, so its disabled colors never apply.
    ButtonBase(onClick, modifier, minHeight, colors, shape, contentPadding, true) {
        // The lambda's color is ignored; after the copy above it would equal textColor anyway.
        Text(text = text, color = textColor, textAlign = textAlign, style = textStyle)
    }
}

@Composable
fun ButtonBase(
    onClick: () -> Unit,
    modifier: Modifier,
    minHeight: Dp,
    colors: ButtonColors,
    shape: Shape,
    contentPadding: PaddingValues,
    enabled: Boolean,
    content: @Composable (Color) -> Unit
) {
    // remember keeps the same source across recompositions, so a press in progress is not lost,
    // and the state below recomposes when a press starts or ends.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressed state switches between the pressed and the normal colors.
    val contentColor = if (isPressed) colors.pressedContentColor else colors.idleContentColor
    // elevation null removes the Material shadow, and heightIn only sets a floor, so longer
    // content can make the button taller than minHeight.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = minHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = shape,
        colors = MaterialButtonDefaults.buttonColors(
            backgroundColor = if (isPressed) colors.pressedBackgroundColor else colors.idleBackgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = colors.disabledBackgroundColor,
            disabledContentColor = colors.disabledContentColor
        ),
        contentPadding = contentPadding
    ) {
        // The slot receives the same color given to Material, so custom content can match the
        // pressed and idle tint.
        content(contentColor)
    }
}

@Composable
fun AlightTaggedButton(
    onClick: () -> Unit,
    text: String,
    tag: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    ConstraintLayout(modifier = modifier) {
        val (buttonRef, tagRef) = createRefs()
        AlightButton(
            onClick = onClick,
            text = text,
            modifier = Modifier.constrainAs(buttonRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            enabled = enabled
        )
        // The tag is composed after the button so it draws on top of it.
        Tag(
            text = tag,
            modifier = Modifier.constrainAs(tagRef) {
                // Linking the tag's top and end to the button's top and end pins it inside the
                // button's top-right corner, overlapping the button.
                top.linkTo(buttonRef.top)
                end.linkTo(buttonRef.end)
            }
        )
    }
}
