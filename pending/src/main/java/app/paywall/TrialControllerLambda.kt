package app.paywall

import compose.runtime.Composer
import compose.runtime.F0
import compose.ui.Modifier

internal class TrialControllerLambda(
    private val enabled: Boolean,
    private val onClick: kotlin.jvm.functions.Function0<Unit>,
    private val modifier: Modifier,
    private val colorA: Long,
    private val colorB: Long,
    private val colorC: Long,
    private val iconSize: Int,
    private val textSize: Int,
    private val spacing: Int,
    private val changed: Int,
    private val mask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        composeTrialController(composer, i)
    }

    fun composeTrialController(composer: Composer, i: Int) {
        // Re-runs the controller with the stored change flags and default mask
        TrialControllerContent.trialController(
            enabled,
            onClick,
            modifier,
            colorA,
            colorB,
            colorC,
            iconSize,
            textSize,
            spacing,
            composer,
            F0.XF(changed or 1),
            mask
        )
    }
}
