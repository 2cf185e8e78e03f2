/*
 * Turns SlideTransition.targetValueByState into a function of ScreenType alone by binding the size
 * measured during layout.
 */
package app.ui.animation

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class SlideTransitionSizeLambda(
    private val slideTransition: SlideTransition,
    private val fullSize: IntSize,
) : (ScreenType) -> IntOffset {
    override fun invoke(targetState: ScreenType): IntOffset {
        return slideTransition.targetValueByState(targetState, fullSize)
    }
}
