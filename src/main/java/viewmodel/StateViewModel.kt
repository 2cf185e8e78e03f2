package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Base of the view models whose screen collects one view state [S], starting at [initialState]. */
abstract class StateViewModel<S>(initialState: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    /** The view state, for the screen to collect. */
    val stateFlow: StateFlow<S> = mutableState.asStateFlow()

    /** The current view state. */
    protected val state: S get() = mutableState.value

    protected fun setState(newState: S) {
        mutableState.value = newState
    }
}
