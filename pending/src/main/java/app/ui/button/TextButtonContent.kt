package app.ui.button

import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TextButtonContent(
    private val onClick: () -> Unit,
    private val text: String,
    private val modifier: Modifier,
    private val shape: Shape,
    private val contentPadding: PaddingValues,
    private val style: TextStyle,
    private val color: Color,
    private val textAlign: TextAlign?,
) : @Composable () -> Unit {
    // Calls the text button again with the captured arguments when its scope recomposes
    @Composable
    fun Content() {
        AlightTextButton(onClick, text, modifier, shape, contentPadding, style, color, textAlign)
    }

    @Composable
    override fun invoke() {
        Content()
    }
}
