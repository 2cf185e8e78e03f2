/*
 * Exposes a Boolean MutableState as a function that overwrites its value when called.
 */
package app.oracle.settings

import androidx.compose.runtime.MutableState

internal class BooleanStateLambda(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        state.value = newValue
    }
}
