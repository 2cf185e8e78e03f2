package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

/** The view model that [factory] makes for this composition's owner, following the owner's lifecycle. */
@Composable
inline fun <reified VM : BaseViewModel2<*, *, *>> lifecycleAwareViewModel(factory: ViewModelProvider.Factory): VM {
    val viewModel: VM = viewModel(factory = factory)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(viewModel, lifecycle) {
        viewModel.observeLifecycle(lifecycle)
        onDispose {}
    }
    return viewModel
}
