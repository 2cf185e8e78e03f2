package app.paywall

import app.ui.animation.HugeText
import app.ui.animation.ItemScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.ui.animation.shared
import app.ui.motion.ShapeFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun PriceText(
    text: String,
    modifier: Modifier = Modifier,
    width: Int = 300,
) {
    // Fades the new text in and the old one out, each over `width` milliseconds.
    val sizeMapper = remember(width) {
        { item: ItemScope<String> ->
            shared(
                fadeIn(ShapeFactory.tween(width)),
                fadeOut(ShapeFactory.tween(width)),
            )
        }
    }

    HugeText(
        text,
        modifier,
        sizeMapper,
        content = PriceTextSingletons.priceTextLambda
    )
}
