/*
 * Captures every argument of trialController in fields and replays that call when invoked, letting
 * the controller be passed where a parameterless composable lambda is expected.
 */
package app.paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Field order mirrors trialController's parameter order, because the call passes them
 * positionally; reordering the three colors or three sizes here silently swaps them.
 */
internal class TrialControllerLambda(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val colorA: Color,
    private val colorB: Color,
    private val colorC: Color,
    private val iconSize: Int,
    private val textSize: Int,
    private val spacing: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Delegates so invoke and the named method draw identically.
        composeTrialController()
    }

    @Composable
    fun composeTrialController() {
        // Re-runs the controller with the stored arguments
        trialController(
            enabled,
            onClick,
            modifier,
            colorA,
            colorB,
            colorC,
            iconSize,
            textSize,
            spacing,
        )
    }
}
