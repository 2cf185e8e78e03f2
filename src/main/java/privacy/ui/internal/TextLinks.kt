/*
 * Turns annotated spans in a string resource into styled, tagged Compose text. Also opens a URL by
 * sending an intent built from a decoded action.
 */
package privacy.ui.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Annotation
import android.text.SpannedString
import androidx.compose.ui.platform.LocalContext
import com.dormevan.legal.privacy.ui.internal.UtilsKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import util.StringDecoder

/**
 * Reads the resource with its spans and copies its plain text. For each Annotation whose key
 * matches a decoded string, it styles that range and tags it with the annotation's value under a
 * second decoded tag.
 */
@Composable
fun annotatedString(
    resourceId: Int,
    style: TextStyle,
): AnnotatedString {
    val context = LocalContext.current
    val clickableServiceText = context.resources.getText(resourceId)
    val contentText = SpannedString(clickableServiceText)
    val annotations = contentText.getSpans(0, contentText.length, Annotation::class.java)
    val builder = AnnotatedString.Builder()

    // The full text goes in first, so span offsets taken from contentText point at the same
    // characters in the builder.
    builder.append(contentText.toString())
    annotations
        .filter {
            val key = StringDecoder.xorChars("", 6)
            it.key == key
        }
        .forEach { annotation ->
            val start = contentText.getSpanStart(annotation)
            val end = contentText.getSpanEnd(annotation)
            builder.addStyle(style.toSpanStyle(), start, end)

            val annotationKey = StringDecoder.xorChars("", 4)
            builder.addStringAnnotation(
                annotationKey,
                annotation.value,
                start,
                end
            )
        }
    return builder.toAnnotatedString()
}

/**
 * Builds the intent with a decoded action and the parsed URL as its data.
 */
fun openUrl(url: String, context: Context) {
    try {
        val intent = Intent()
        intent.setAction(StringDecoder.xorChars("", -6))
        intent.setData(Uri.parse(url))
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run when the given context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: UtilsKt.ArrayOutOfBoundsException) {
    }
}
