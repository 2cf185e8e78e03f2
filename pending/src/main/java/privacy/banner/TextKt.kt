package privacy.banner

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import h.km
import legal.StringResources
import N.J_2
import oT.TextStyle
import compose.ui.Modifier
import privacy.ui.internal.TextLinks
import util.RandomUtils

@Composable
internal fun BodyText(onClick: () -> Unit, color: TextStyle, style: TextStyle, modifier: Modifier = Modifier) {
    val message = TextLinks.annotatedString(StringResources.bannerBody, style)
    Eie.Jl.XF(
        text = message,
        modifier = modifier.km(),
        style = color,
        onClick = { offset ->
            // Only a tap on the tagged annotation with the expected value triggers onClick
            message.BW(RandomUtils.xorChars(1197, ""), offset, offset)
                .firstOrNull()
                ?.let {
                    if (it.Z() == RandomUtils.xorChars(5, "")) {
                        onClick.invoke()
                    }
                }
        }
    )
}

@Composable
internal fun TitleText(style: TextStyle, modifier: Modifier = Modifier) {
    Text(
        text = J_2.h(StringResources.bannerTitle),
        modifier = modifier.km(),
        style = style
    )
}
