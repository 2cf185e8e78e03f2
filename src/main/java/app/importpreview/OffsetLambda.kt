/*
 * Computes a Dp value from a measured pixel height and a top position, reading both from Compose
 * state on each call so a derivedStateOf wrapper tracks them.
 */
package app.importpreview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class OffsetLambda(
        private val density: Density,
        private val state: MutableState<Float>,
        private val positionY: State<Float>
    ) : () -> Dp {
        override fun invoke(): Dp {
            val height = with(density) { state.value.toDp() }
            val top = with(density) { positionY.value.toDp() }
            // Measured height minus the fixed spacing and the content's top position.
            val result = height - LargePadding - 40.dp - 16.dp - top
            return result
        }
    }
