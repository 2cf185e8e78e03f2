package app.paywall

import compose.runtime.Composable
import compose.ui.Modifier

private class PriceTextContent(
    private val text: String,
    private val modifier: Modifier,
    private val width: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PriceText(text = text, modifier = modifier, width = width)
    }
}
