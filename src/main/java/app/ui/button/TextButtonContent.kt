/*
 * Holds a fixed set of text button arguments, including the label and its style, in an object
 * usable wherever a composable function with no parameters is expected. Invoking it forwards to
 * Content, which passes them unchanged to textButton.
 */
package app.ui.button

import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TextButtonContent(
    private val onClick: () -> Unit,
    private val text: String,
    private val modifier: Modifier,
    private val shape: Shape,
    private val border: BorderStroke,
    private val style: TextStyle,
    private val color: Color,
    private val colors: ButtonColors,
) : @Composable () -> Unit {
    // Calls the text button again with the captured arguments when its scope recomposes
    @Composable
    fun Content() {
        textButton(onClick, text, modifier, shape, border, style, color, colors)
    }

    /**
     * Must be composable to override the composable function supertype.
     */
    @Composable
    override fun invoke() {
        Content()
    }
}
