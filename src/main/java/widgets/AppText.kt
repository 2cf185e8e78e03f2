/*
 * Draws a Material text in one of the app's text styles. Callers can override colour, weight,
 * decoration, alignment and line handling on each call.
 */
package widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/** A text in one of the app's styles. */
object AppText {
    /**
     * Overrides left unset fall back to what style holds: an Unspecified colour, and a null
     * weight, decoration or alignment. Compose's Text lays its explicit arguments over the style.
     */
    @Composable
    fun show(
        text: String,
        style: TextStyle,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontWeight: FontWeight? = null,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        // Arguments are named from fontWeight on because Text takes fontSize and fontStyle in
        // between, and show leaves those at their defaults.
        Text(text, modifier, color, fontWeight = fontWeight, textDecoration = textDecoration, textAlign = textAlign,
            overflow = overflow, softWrap = softWrap, maxLines = maxLines, style = style)
    }
}
