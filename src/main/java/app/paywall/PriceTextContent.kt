/*
 * Stores text, modifier and width and renders PriceText with them; PriceText uses width as its
 * fade duration in milliseconds.
 */
package app.paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
