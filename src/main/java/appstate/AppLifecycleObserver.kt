package appstate

import kotlinx.coroutines.flow.StateFlow

/** Whether the app is started (visible) and resumed (in front); null until the first change is seen. */
interface AppLifecycleObserver {
    val started: StateFlow<Boolean?>

    val resumed: StateFlow<Boolean?>
}
