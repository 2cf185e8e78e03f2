package app.experiments

import dispatchers.DispatcherProvider
import com.dormevan.oracle.models.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ExperimentSegmentTracker(
    private val store: ExperimentsCache,
    private val settingsFlow: Flow<Settings>,
    dispatcherProvider: DispatcherProvider,
    private val onNewSegments: suspend () -> Unit,
) {

    private val scope = CoroutineScope(dispatcherProvider.default())

    /**
     * Starts observing setting changes to collect experiment segments. When the segments differ from the
     * stored ones, the [onNewSegments] lambda is invoked; the segments are then written to the [store].
     */
    fun startTracking() {
        scope.launch {
            settingsFlow
                .map { it.experiments }
                .collect { newExperimentsMap ->
                    if (newExperimentsMap != store.experiments) {
                        onNewSegments()
                    }
                    store.experiments = newExperimentsMap
                }
        }
    }
}
