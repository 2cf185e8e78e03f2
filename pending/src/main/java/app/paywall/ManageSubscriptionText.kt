package app.paywall

import layout.fillMaxWidth
import layout.padding
import app.richtext.TextStyle2
import runtime.Composable
import cipher.StringCipher
import style.TextAlign
import app.ui.button.TaggedTransformation
import textblock.textBlock
import compose.typography.ThemeAccess
import compose.ui.Modifier
import unit.dp
import kotlin.collections.listOf

@Composable
fun ManageSubscriptionText(
  modifier: Modifier = Modifier,
) {
  val codeStart = StringCipher.decode("", 120)

  // The text is wrapped in "{tag ... tag}" so the tagged span is rendered bold.
  textBlock(
    text = "{" + codeStart + StringCipher.decode("", 3) + codeStart + "}",
    modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
    alignment = TextAlign.Center,
    textStyle = ThemeAccess.typography.codeStyle,
    textStylesList = listOf(TaggedTransformation(codeStart, TextStyle2(bold = true))),
  )
}
