package app.pririno.ui

import Z3.J_2
import Z3.Mk_2
import androidx.compose.runtime.MutableState
import u.Q8S

internal class DpValueLambda(
        private val density: Mk_2,
        private val state: MutableState<Q8S>
    ) : () -> Any {

        fun computeDpValue(): Float {
            var currentDensity: Mk_2? = density
            val currentState: MutableState<Q8S>?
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
