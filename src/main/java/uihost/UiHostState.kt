/*
 * Lets plain click handlers show snackbar messages through a composition's coroutine scope.
 */
package uihost

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A screen's message host: [showMessage] shows a text in its snackbar. */
class UiHostState(val snackbarHostState: SnackbarHostState, private val scope: CoroutineScope) {
    fun showMessage(message: String) {
        // showSnackbar suspends until the message goes away, so each call gets its own coroutine;
        // these end when the screen leaves composition.
        scope.launch { snackbarHostState.showSnackbar(message) }
    }
}

@Composable
fun rememberUiHostState(): UiHostState {
    val scope = rememberCoroutineScope()
    return remember { UiHostState(SnackbarHostState(), scope) }
}
