/*
 * Renders a centered, full-width line of small title text whose span between two copies of a
 * decoded marker is styled bold by a TaggedTransformation keyed on that same marker.
 */
package app.paywall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.richtext.TextStyle2
import androidx.compose.runtime.Composable
import cipher.StringCipher
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.TaggedTransformation
import app.ui.button.textBlock
import compose.typography.ThemeAccess
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.collections.listOf

/**
 * The caller's modifier is kept, and full width plus 4dp vertical padding are chained after it.
 */
@Composable
fun ManageSubscriptionText(
  modifier: Modifier = Modifier,
) {
  // Decoded once and reused both in the text and as the transformation key, so the markers always
  // match.
  val codeStart = StringCipher.decode("", 120)

  // The text is wrapped in "{tag ... tag}" so the tagged span is rendered bold.
  textBlock(
    text = "{" + codeStart + StringCipher.decode("", 3) + codeStart + "}",
    modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
    alignment = TextAlign.Center,
    textStyle = ThemeAccess.typography.titleSmall,
    textStylesList = listOf(TaggedTransformation(codeStart, TextStyle2(bold = true))),
  )
}
