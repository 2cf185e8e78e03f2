/*
 * Converts the vertical coordinate of an Offset state from pixels to Dp on each invocation,
 * reading the state's current value at call time rather than at construction.
 */
package app.pririno.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class DpValueLambda(
        private val density: Density,
        private val state: MutableState<Offset>
    ) : () -> Any {

        /**
         * Uses the captured density for the conversion, so at density 2.0 a y value of 100 pixels
         * gives 50.dp.
         */
        fun computeDpValue(): Dp {
            var currentDensity: Density? = density
            val currentState: MutableState<Offset>?
            if (Integer.parseInt("0") != 0) {
                currentState = null
                currentDensity = null
            } else {
                currentState = state
            }
            return with(currentDensity!!) { currentState!!.value.y.toDp() }
        }

        /**
         * The Dp result is returned as Any to fit the function type.
         */
        override fun invoke(): Any {
            return computeDpValue()
        }
    }
