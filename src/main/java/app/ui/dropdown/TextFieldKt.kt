/*
 * Draws a single-line text input with an optional header (icon, label, description), a shaped and
 * shadowed input box, an optional prefix and placeholder inside it, and an optional error message
 * below. The header and error parts each appear only when their arguments are non-null. The field
 * shows its own remembered text, which it updates on every edit before passing the edit to the
 * caller.
 */
package app.ui.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import app.paywall2.colorBuff
import app.paywall2.colorError
import app.paywall2.colorShadow
import app.paywall2.colorHighlightSoft
import app.paywall2.colorCobalt
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui2.thenIf
import compose.typography.ThemeAccess

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    iconRes: Int? = null,
    label: String? = null,
    description: String? = null,
    errorText: String? = null,
    prefix: String? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    textStyle: TextStyle = ThemeAccess.typography.headlineMediumish,
    labelStyle: TextStyle = ThemeAccess.typography.bodyXLarge,
    errorStyle: TextStyle = ThemeAccess.typography.titleSmall,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    Column(modifier, Arrangement.Top, Alignment.Start) {
        // A header row is built only when there is an icon or a label; a description by itself is
        // drawn below this row, not inside it.
        if (iconRes != null || label != null) {
            Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
                if (iconRes != null) {
                    Image(painterResource(iconRes), null, Modifier.size(20.dp))
                    Spacer(Modifier.size(8.dp))
                }
                if (label != null) {
                    Text(label, color = colorBuff, style = labelStyle)
                    // The 2dp gap after the label appears only when a description follows it.
                    if (description != null) {
                        Spacer(Modifier.size(2.dp))
                    }
                }
            }
        }
        if (description != null) {
            Text(description, color = colorBuff, style = ThemeAccess.typography.headlineMedium)
        }
        // An icon with no label and no description gets no 8dp gap before the field.
        if (label != null || description != null) {
            Spacer(Modifier.size(8.dp))
        }

        // Text is kept locally; initialised once from the passed value
        var text by remember { mutableStateOf(value) }

        // Modifier order matters: the shadow comes before the clip, the background is clipped to
        // the shape, and the padding is applied last so the text sits inside the coloured area.
        var fieldModifier = Modifier.fillMaxWidth().shadow(1.dp, shape, ambientColor = colorShadow)
        // Error outline while an error text is shown
        fieldModifier = fieldModifier.thenIf(errorText != null) { it.border(1.dp, colorError, shape) }
        fieldModifier = fieldModifier.clip(shape)
        fieldModifier = fieldModifier.background(colorCobalt)
        fieldModifier = fieldModifier.padding(contentPadding)

        // The edit is stored in the local text first and then forwarded, so the field shows each
        // keystroke whether or not the caller passes the new value back.
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            modifier = fieldModifier,
            textStyle = textStyle.copy(color = colorBuff),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(colorBuff),
            decorationBox = { innerTextField ->
                Row(Modifier, Arrangement.Start, Alignment.Top) {
                    // The prefix is drawn only in the decoration, so it never becomes part of the
                    // text sent to onValueChange.
                    if (prefix != null) {
                        Text(prefix, color = colorBuff, style = textStyle)
                        Spacer(Modifier.size(8.dp))
                    }
                    Box(Modifier, Alignment.TopStart, false) {
                        // The placeholder is drawn before innerTextField in the same Box, so the
                        // cursor appears on top of it; it goes away once the text has at least one
                        // character.
                        if (text.isEmpty()) {
                            Text(placeholder, Modifier.fillMaxWidth(), color = colorHighlightSoft, style = textStyle)
                        }
                        innerTextField()
                    }
                }
            }
        )

        if (errorText != null) {
            Spacer(Modifier.size(8.dp))
            // The 16dp padding on every side adds to the 8dp spacer, so the message starts 24dp
            // below the field.
            Text(errorText, Modifier.padding(16.dp), color = colorError, style = errorStyle)
        }
    }
}
