package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import viewmodel.BaseViewModel2

/** Hands [viewModel] the lifecycle of the composition's lifecycle owner. */
@Composable
fun LifecycleEffect(viewModel: BaseViewModel2<*, *, *>) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(viewModel, lifecycle) {
        viewModel.observeLifecycle(lifecycle)
    }
}

/** The screen's view model of type [VM], made by [factory] or the owner's default factory, following the screen's lifecycle. */
@Composable
inline fun <reified VM : BaseViewModel2<*, *, *>> lifecycleViewModel(factory: ViewModelProvider.Factory? = null): VM {
    val viewModel = viewModel<VM>(factory = factory)
    LifecycleEffect(viewModel)
    return viewModel
}

/** Calls [onEvent] with each one-off action of [viewModel] while the composition's lifecycle owner is started. */
@Composable
fun <A> CollectEvents(viewModel: BaseViewModel2<*, *, A>, onEvent: (A) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(viewModel, owner) {
        val observer = Observer<A> { currentOnEvent.value(it) }
        viewModel.actions.observe(owner, observer)
        onDispose { viewModel.actions.removeObserver(observer) }
    }
}
