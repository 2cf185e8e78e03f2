/*
 * Creates the empty text state and gives get and set access to its value for the dialog's
 * callbacks.
 */
package app.pririno.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class TextStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf<String>("")
}

internal fun MutableState<String>.getText(): String = value

internal fun MutableState<String>.setText(value: String) {
    this.value = value
}
