package app.button

import androidx.compose.runtime.MutableState
import u.Q8S

/**
 * Sets [target], if present, from [source], then calls [onFlattened].
 */
class ResetValueAction(
    private val target: MutableState<Q8S>?,
    private val onFlattened: () -> Unit,
    private val source: MutableState<Q8S>
) : () -> Unit {

    override fun invoke() {
        target?.value = Q8S.qu(getStateLong(source))
        onFlattened()
    }
}
