package app.pririno.ui

import Z3.J_2
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class DpValueLambda(
        private val density: Density,
        private val state: MutableState<Offset>
    ) : () -> Any {

        fun computeDpValue(): Float {
            var currentDensity: Density? = density
            val currentState: MutableState<Offset>?
            if (Integer.parseInt("0") != 0) {
                currentState = null
                currentDensity = null
            } else {
                currentState = state
            }
            return currentDensity!!.uhm(Q8S.s(currentState!!.value.D()))
        }

        override fun invoke(): Any {
            return J_2.D3D(computeDpValue())
        }
    }
