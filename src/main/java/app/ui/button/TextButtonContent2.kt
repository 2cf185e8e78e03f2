package app.ui.button

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Renders the button text with textColor, decoration, centred alignment and textStyle, in at most
 * two lines with an ellipsis.
 */
internal class TextButtonContent2(
    private val text: String,
    private val textColor: Color,
    private val decoration: TextDecoration?,
    private val textStyle: TextStyle,
) : @Composable (Color) -> Unit {

    /**
     * The content color handed in by the button is passed to renderContent.
     */
    @Composable
    override fun invoke(theme: Color) {
        this.renderContent(theme)
    }

    @Composable
    fun renderContent(contentColor: Color) {
        Text(
            text,
            color = textColor,
            textDecoration = decoration,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle,
        )
    }
}
