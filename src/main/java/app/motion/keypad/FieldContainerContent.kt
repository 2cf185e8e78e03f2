/*
 * Draws the decoration around a text field and then the caller's content. Empty text shows the
 * item's default value as a right-aligned 16 sp label in the theme's placeholder color. Any other
 * text shows a full-width Spacer in its place.
 */
package app.motion.keypad

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme.ThemeValues

internal class FieldContainerContent(
    private val value: TextFieldValue,
    private val item: EditorItem,
    private val theme: ThemeValues,
) {
    @Composable
    fun drawContent(content: @Composable () -> Unit) {
        if (value.text.isEmpty()) {
            // Show the default value as a placeholder while nothing is typed
            val label = item.defaultValue().toString()
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = theme.placeholderColor(),
                fontSize = 16.sp,
                textAlign = TextAlign.End,
            )
        } else {
            // The Spacer keeps a full-width element in front of the content once text exists,
            // matching the width of the placeholder it replaces.
            Spacer(Modifier.fillMaxWidth())
        }
        // This call sits outside both branches, so the content is drawn after the placeholder or
        // the spacer, whichever one appeared.
        content()
    }
}
