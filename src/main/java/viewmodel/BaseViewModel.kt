package viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

/**
 * Base of the screens' view models. The model state [S] is held in a LiveData and shown to the view
 * as [state], mapped to the view's state [V] by [stateMapper]. One-off actions [A] (navigation,
 * results, messages) reach the view through [actions].
 *
 * [onInitialState] runs once, when the view first observes [state].
 */
abstract class BaseViewModel2<S, V, A>(private val stateMapper: (S) -> V) : ViewModel() {

    private var started = false

    private val modelState = object : MutableLiveData<S>() {
        override fun onActive() {
            if (!started) {
                started = true
                onInitialState()
            }
        }
    }

    private val actionData = MutableLiveData<A>()

    /** The view's state, mapped from the model state. */
    val state: LiveData<V> = modelState.map { stateMapper(it) }

    /** The one-off actions the view model hands to the view, latest first to a new observer. */
    val actions: LiveData<A> get() = actionData

    /** Loads the first state; called once, when the view starts observing [state]. */
    protected open fun onInitialState() {}

    /** Lets a view model follow the lifecycle of the screen that shows it. */
    open fun observeLifecycle(lifecycle: Lifecycle) {}

    /** The model state, or null while none has been set. */
    fun currentState(): S? = modelState.value

    /** Replaces the model state; a null state (none to copy from yet) leaves it as it is. */
    protected fun setState(newState: S?) {
        if (newState == null) return
        if (Looper.myLooper() == Looper.getMainLooper()) modelState.value = newState else modelState.postValue(newState)
    }

    /** Hands a one-off action to the view. */
    protected fun sendAction(action: A) {
        if (Looper.myLooper() == Looper.getMainLooper()) actionData.value = action else actionData.postValue(action)
    }
}

/** Base of the view models whose view shows the model state [S] as it is. */
abstract class BaseViewModel<S, A> : BaseViewModel2<S, S, A>({ it })

/** Calls [onAction] with each action of this view model while [owner] is at least started. */
fun <A> BaseViewModel2<*, *, A>.observeActions(owner: LifecycleOwner, onAction: (A) -> Unit) {
    actions.observe(owner) { onAction(it) }
}
