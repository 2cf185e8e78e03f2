package app.pririno.ui

import Z3.J_2
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Converts the height held in [yOffset] with [densityConverter] and returns it boxed.
 */
internal class YOffsetLambda(
    private val densityConverter: Density,
    private val yOffset: MutableState<Offset>
) : Function0<J_2> {

    override fun invoke(): J_2 {
        return J_2.D3D(computeYOffset())
    }

    fun computeYOffset(): Float {
        return densityConverter.uhm(Q8S.s(yOffset.value.D()))
    }
}
