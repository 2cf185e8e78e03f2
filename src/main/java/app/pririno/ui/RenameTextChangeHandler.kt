/*
 * Copies each new field value into the shared text state unchanged.
 */
package app.pririno.ui

import androidx.compose.runtime.MutableState

internal class RenameTextChangeHandler(private val t: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        t.setText(value)
    }
}
