package app.paywall

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun PriceText(
    text: String,
    modifier: Modifier = Modifier,
    width: Int = 300,
) {
    // Fades the new text in and the old one out, each over `width` milliseconds.
    AnimatedContent<String?>(
        text,
        modifier,
        transitionSpec = {
            fadeIn(tween(width)) togetherWith fadeOut(tween(width))
        },
        content = PriceTextSingletons.priceTextLambda
    )
}
