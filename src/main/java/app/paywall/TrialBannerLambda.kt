/*
 * Holds a modifier, two colors and an index, and draws disabledContent with them whenever it is
 * invoked, so the call can be handed around as a plain composable lambda.
 */
package app.paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class TrialBannerLambda(
    private val modifier: Modifier,
    private val color1: Color,
    private val color2: Color,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Invocation simply delegates, keeping one drawing path.
        composeTrialBanner()
    }

    @Composable
    fun composeTrialBanner() {
        // Re-runs the content with the stored arguments
        disabledContent(modifier, color1, color2, index)
    }
}
