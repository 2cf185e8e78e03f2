/*
 * Turns process-wide lifecycle events into two observable flags: started and resumed. Both flows
 * hold null until the first matching event arrives. The init block registers this instance with
 * the process lifecycle from a coroutine, so registration is asynchronous, and the flags stay null
 * at least until it runs. On registration the lifecycle replays the events up to its current
 * state, so an app already resumed receives ON_START then ON_RESUME.
 */
package com.dormevan.android.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import appstate.AppLifecycleObserver
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppLifecycleObserverImpl(
    dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) : AppLifecycleObserver, LifecycleEventObserver {

    /**
     * Null means no start or stop event has been seen yet, which callers can tell apart from
     * false.
     */
    private val mutableStarted = MutableStateFlow<Boolean?>(null)
    override val started: StateFlow<Boolean?> = mutableStarted.asStateFlow()

    private val mutableResumed = MutableStateFlow<Boolean?>(null)
    override val resumed: StateFlow<Boolean?> = mutableResumed.asStateFlow()

    private val initiallyResumed = mutableResumed.value ?: true

    init {
        // The process lifecycle may only be observed from the dispatcher's thread.
        CoroutineScope(dispatcherProvider.main()).launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppLifecycleObserverImpl)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only the four start, resume, pause and stop events change state; ON_CREATE, ON_DESTROY
        // and ON_ANY leave both flags as they are.
        when (event) {
            Lifecycle.Event.ON_START -> mutableStarted.value = true
            Lifecycle.Event.ON_RESUME -> mutableResumed.value = true
            Lifecycle.Event.ON_PAUSE -> mutableResumed.value = false
            Lifecycle.Event.ON_STOP -> mutableStarted.value = false
            else -> {}
        }
    }
}
