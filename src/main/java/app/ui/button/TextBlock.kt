/*
 * Turns a string holding tagged spans into an AnnotatedString and shows it as clickable text.
 * taggedText styles each span and annotates it with its transformation's list index. textBlock
 * then reads that index back at the tapped offset to pick which onClick to run.
 */
package app.ui.button

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.richtext.TextStyle2

/**
 * Text in which each span written as "{" + tag + span + tag + "}" takes the style of the
 * [TaggedTransformation] with that tag; a tapped span runs the style's onClick. The markers
 * are not shown.
 */
@Composable
fun textBlock(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    alignment: TextAlign? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    textStylesList: List<TaggedTransformation> = emptyList(),
) {
    // The result is rebuilt on every recomposition. The annotation indexes point into this same
    // textStylesList.
    val styled = taggedText(text, textStylesList)
    ClickableText(
        text = styled,
        modifier = modifier,
        style = textStyle.merge(TextStyle(color = color, textAlign = alignment ?: TextAlign.Unspecified)),
        onClick = { offset ->
            styled.getStringAnnotations(TAG_ANNOTATION, offset, offset).firstOrNull()?.let { annotation ->
                textStylesList[annotation.item.toInt()].transformation.onClick?.invoke()
            }
        },
    )
}

private const val TAG_ANNOTATION = "tag"

/** The text with its tagged spans styled and their markers taken out. */
internal fun taggedText(text: String, tags: List<TaggedTransformation>): AnnotatedString = buildAnnotatedString {
    var position = 0
    // Example with the tag "b" and the text "a{bXb}c": start is 1, spanStart 3 and end 4. This
    // appends "a", then a styled "X", sets position to 6, and finally appends "c".
    while (position < text.length) {
        // Each pass takes the earliest opening marker from position onwards across all tags. On a
        // tie, minByOrNull keeps the tag that comes first in the list.
        val next = tags.withIndex()
            .mapNotNull { (index, tagged) ->
                val start = text.indexOf("{" + tagged.tag, position)
                if (start < 0) null else Triple(start, index, tagged)
            }
            .minByOrNull { it.first }
        if (next == null) break
        val (start, index, tagged) = next
        val spanStart = start + 1 + tagged.tag.length
        val end = text.indexOf(tagged.tag + "}", spanStart)
        // An opening with no close ends the scan, so that opening and everything after it are
        // appended unstyled, markers included.
        if (end < 0) break
        append(text.substring(position, start))
        // The annotation stores the list index as text, which the click handler parses with toInt.
        // The two pushes are popped in reverse order below.
        pushStringAnnotation(TAG_ANNOTATION, index.toString())
        pushStyle(tagged.transformation.toSpanStyle())
        append(text.substring(spanStart, end))
        pop()
        pop()
        // Moves past the closing tag and its brace.
        position = end + tagged.tag.length + 1
    }
    append(text.substring(position))
}

/**
 * bold takes precedence over semiBold. Null fields leave the surrounding text's weight, style and
 * decoration in place.
 */
private fun TextStyle2.toSpanStyle(): SpanStyle = SpanStyle(
    color = color ?: Color.Unspecified,
    fontWeight = when {
        bold -> FontWeight.Bold
        semiBold -> FontWeight.SemiBold
        else -> null
    },
    fontStyle = if (italic) FontStyle.Italic else null,
    textDecoration = if (underline) TextDecoration.Underline else null,
)
