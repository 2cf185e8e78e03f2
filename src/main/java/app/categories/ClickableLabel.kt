/*
 * Renders a tappable text label built by linkedText from StringResources.linksLabel and spanStyle.
 * onClick runs only when the tapped character carries an annotation whose tag and item match
 * values returned by util.StringDecoder.h.
 */
package app.categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import legal.StringResources
import androidx.compose.ui.text.TextStyle
import privacy.ui.internal.annotatedString as linkedText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.Modifier

@Composable
fun ClickableLabel(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    style: TextStyle,
    spanStyle: TextStyle
) {
    // Rebuilt on each recomposition; remember below compares it and onClick by equality and
    // replaces the click lambda only when either changes.
    val annotatedString = linkedText(StringResources.linksLabel, spanStyle)

    // Invokes onClick only when the tapped offset carries the expected annotation.
    val onTextClickAction = remember<(Int) -> Unit>(annotatedString, onClick) {
        { offset: Int ->
            annotatedString.getStringAnnotations(tag = util.StringDecoder.h("", -17), start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation ->
                    if (annotation.item == util.StringDecoder.h("", 5)) {
                        // Only the first annotation at the tapped offset is checked; taps with no
                        // annotation or another item do nothing.
                        onClick()
                    }
                }
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = onTextClickAction
    )
}
