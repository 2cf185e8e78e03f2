package app.categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import legal.StringResources
import androidx.compose.ui.text.TextStyle
import privacy.ui.internal.TextLinks
import androidx.compose.ui.Modifier

@Composable
fun ClickableLabel(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    style: TextStyle,
    spanStyle: TextStyle
) {
    val annotatedString = TextLinks.annotatedString(StringResources.linksLabel, spanStyle)

    // Invokes onClick only when the tapped offset carries the expected annotation.
    val onTextClickAction = remember<(Int) -> Unit>(annotatedString, onClick) {
        { offset: Int ->
            annotatedString.BW(tag = util.StringDecoder.h("", -17), start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation ->
                    if (annotation.Z() == util.StringDecoder.h("", 5)) {
                        onClick()
                    }
                }
        }
    }

    Eie.Jl.XF(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = onTextClickAction
    )
}
