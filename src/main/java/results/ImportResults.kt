package results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import viewmodel.BaseViewModel2

/** Hands each result that [viewModel] sends to [onResult] while [owner] is started and this is shown. */
@Composable
fun <A> observeImportResult(viewModel: BaseViewModel2<*, *, A>, owner: LifecycleOwner, onResult: (A) -> Unit) {
    DisposableEffect(viewModel, owner) {
        val observer = Observer<A> { onResult(it) }
        viewModel.actions.observe(owner, observer)
        onDispose { viewModel.actions.removeObserver(observer) }
    }
}
