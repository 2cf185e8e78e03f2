package app.pririno.ui

import Z3.J_2
import Z3.Mk_2
import compose.runtime.Dy_2
import u.Q8S

/**
 * Converts the height held in [yOffset] with [densityConverter] and returns it boxed.
 */
internal class YOffsetLambda(
    private val densityConverter: Mk_2,
    private val yOffset: Dy_2<Q8S>
) : Function0<J_2> {

    override fun invoke(): J_2 {
        return J_2.D3D(computeYOffset())
    }

    fun computeYOffset(): Float {
        return densityConverter.uhm(Q8S.s(yOffset.value.D()))
    }
}
