/*
 * Forwards the view model's actions LiveData to a callback through one observer bound to the
 * current lifecycle owner.
 */
package app.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Observer
import androidx.compose.ui.platform.LocalLifecycleOwner
import viewmodel.BaseViewModel2

/** Hands each action of [viewModel] to [onEvent] while the composition's lifecycle owner is started. */
@Composable
fun <A> CollectPreviewEvents(viewModel: BaseViewModel2<*, *, A>, onEvent: (A) -> Unit) {
    val owner = LocalLifecycleOwner.current
    // Lets the observer call the latest onEvent after recomposition without re-subscribing.
    val handler = rememberUpdatedState(onEvent)
    // A new viewModel or owner disposes the old observer and registers a fresh one.
    DisposableEffect(viewModel, owner) {
        val observer = Observer<A> { handler.value(it) }
        viewModel.actions.observe(owner, observer)
        onDispose { viewModel.actions.removeObserver(observer) }
    }
}
