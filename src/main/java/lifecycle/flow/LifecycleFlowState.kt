package lifecycle.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Collects values from this [Flow] and represents its latest value via [State] in a
 * lifecycle-aware manner.
 *
 * Every time the [lifecycle] reaches the specified [minActiveState], the [Flow] will be
 * collected. When the [lifecycle] falls below [minActiveState], the collection will stop immediately.
 *
 * The [initialValue] is used to initialize the returned [State] until this [Flow] first emits.
 **/
@Composable
public fun <T> Flow<T>.collectAsStateWithLifecycle(
    initialValue: T,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = produceState(initialValue, this, lifecycle, minActiveState, context) {
    // The produceState block stays suspended here until the lifecycle is destroyed; every restart
    // collects the Flow anew, so a cold Flow runs again.
    lifecycle.repeatOnLifecycle(minActiveState) {
        // Skips withContext for the default, so collection runs in produceState's own coroutine
        // context.
        if (context == EmptyCoroutineContext) {
            this@collectAsStateWithLifecycle.collect { value = it }
        } else {
            // A supplied context changes only where collection runs; values still go to the
            // produceState State.
            withContext(context) {
                this@collectAsStateWithLifecycle.collect { value = it }
            }
        }
    }
}

/**
 * Same as above, starting from the current [StateFlow.value].
 */
@Composable
public fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = collectAsStateWithLifecycle(value, lifecycleOwner.lifecycle, minActiveState, context)
