package app.button

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Sets [target], if present, from [source], then calls [onFlattened].
 */
class ResetValueAction(
    private val target: MutableState<Offset>?,
    private val onFlattened: () -> Unit,
    private val source: MutableState<Offset>
) : () -> Unit {

    override fun invoke() {
        target?.value = source.value
        onFlattened()
    }
}
