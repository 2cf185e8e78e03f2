/*
 * Registers an Observer on the view model's actions, tied to the current lifecycle owner, and
 * removes it when the effect leaves or its keys change; rememberUpdatedState lets a new onAction
 * take effect without registering again.
 */
package actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import viewmodel.BaseViewModel2

/** Hands each action of [viewModel] to [onAction] while this composition's lifecycle owner is started. */
@Composable
fun <A> ConditionalBackPressHandler(viewModel: BaseViewModel2<*, *, A>, onAction: (A) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val currentOnAction by rememberUpdatedState(onAction)
    DisposableEffect(viewModel, owner) {
        val observer = Observer<A> { currentOnAction(it) }
        viewModel.actions.observe(owner, observer)
        onDispose { viewModel.actions.removeObserver(observer) }
    }
}
