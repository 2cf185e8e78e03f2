package app.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * One line of text in the first of [styles] (largest first) that fits: while the text overflows,
 * the next, smaller style is tried.
 */
@Composable
fun AutoSizeText(
    text: String,
    styles: List<TextStyle>,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    var styleIndex by remember(text, styles) { mutableIntStateOf(0) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = 1,
        softWrap = false,
        style = styles[styleIndex],
        onTextLayout = { layout ->
            if (layout.hasVisualOverflow && styleIndex < styles.lastIndex) {
                styleIndex++
            }
        },
    )
}
