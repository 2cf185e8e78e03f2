package app.pririno.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Converts the height held in [yOffset] with [densityConverter] and returns it boxed.
 */
internal class YOffsetLambda(
    private val densityConverter: Density,
    private val yOffset: MutableState<Offset>
) : () -> Dp {

    override fun invoke(): Dp {
        return computeYOffset()
    }

    fun computeYOffset(): Dp {
        return with(densityConverter) { yOffset.value.y.toDp() }
    }
}
