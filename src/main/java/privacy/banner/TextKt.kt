/*
 * Provides the banner's title and body text, both stretched to full width on top of the caller's
 * modifier. The body is an annotated string whose tap handler looks up annotations at the tapped
 * offset, so only a matching span reports to the caller.
 */
package privacy.banner

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import legal.StringResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier
import privacy.ui.internal.annotatedString
import util.RandomUtils

@Composable
internal fun BodyText(onClick: () -> Unit, color: TextStyle, style: TextStyle, modifier: Modifier = Modifier) {
    // The click handler searches this same message, so the annotations looked up match the text
    // that is drawn.
    val message = annotatedString(StringResources.bannerBody, style)
    // The color parameter is the base style for the whole text, while style is passed to
    // annotatedString.
    ClickableText(
        text = message,
        modifier = modifier.fillMaxWidth(),
        style = color,
        onClick = { offset ->
            // Only a tap on the tagged annotation with the expected value triggers onClick
            message.getStringAnnotations(RandomUtils.xorChars(1197, ""), offset, offset)
                .firstOrNull()
                ?.let {
                    // Taps outside any annotation with that tag, or on one whose item differs, are
                    // ignored.
                    if (it.item == RandomUtils.xorChars(5, "")) {
                        onClick.invoke()
                    }
                }
        }
    )
}

@Composable
internal fun TitleText(style: TextStyle, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(StringResources.bannerTitle),
        modifier = modifier.fillMaxWidth(),
        style = style
    )
}
