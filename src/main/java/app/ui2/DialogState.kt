/*
 * Holds a dialog's visibility in Compose state, which dismiss sets to false.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf

class DialogState(isVisible: Boolean) {
    val visibleState = mutableStateOf(isVisible)
    fun dismiss() {
        visibleState.value = false
    }
}
