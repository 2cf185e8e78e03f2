package app.paywall

import compose.runtime.Composer
import compose.runtime.F0
import compose.ui.Modifier

internal class TrialBannerLambda(
    private val modifier: Modifier,
    private val color1: Long,
    private val color2: Long,
    private val index: Int,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        composeTrialBanner(composer, i)
    }

    fun composeTrialBanner(composer: Composer, i: Int) {
        val modifier = modifier
        val l = color1
        val l2 = color2
        val i2 = index
        // Re-runs the content with the stored change flags
        TrialControllerContent.disabledContent(modifier, l, l2, i2, composer, F0.XF(changed or 1))
    }
}
