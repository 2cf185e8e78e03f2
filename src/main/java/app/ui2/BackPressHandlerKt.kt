/*
 * Composable helpers that register a back-press callback with an OnBackPressedDispatcher while
 * they remain in composition. A variant forwards the press to the activity whenever its condition
 * is false.
 */
package app.ui2

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.fragment.app.Fragment

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    handler: (OnBackPressedCallback) -> Unit
) {
    // Lets the single remembered callback call the newest handler lambda after recompositions
    // without being registered again.
    val currentHandler = rememberUpdatedState(handler)
    val backCallback = remember { BackPressCallback(currentHandler) }
    // Keyed on the dispatcher, so a change of dispatcher removes the callback and adds it again;
    // with a null dispatcher nothing is added.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        BackPressHandlerDisposable(backCallback)
    }
}

@Composable
fun Fragment.ConditionalBackPressHandler(
    condition: () -> Boolean,
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    handler: (OnBackPressedCallback) -> Unit
) {
    BackPressHandler(dispatcher) { callback ->
        if (condition()) {
            handler(callback)
        } else {
            // Let the activity handle the back press without this callback intercepting it
            callback.isEnabled = false
            requireActivity().onBackPressed()
            // Turned back on so that later presses reach this handler again.
            callback.isEnabled = true
        }
    }
}
