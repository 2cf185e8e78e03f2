/*
 * Maps an upstream Boolean flow to EffectBrowserDialog values: each collect wraps the downstream
 * collector, so every upstream Boolean is converted and forwarded in order.
 */
package app.adjust

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForegroundMappingFlow(private val upstream: Flow<Boolean>) : Flow<EffectBrowserDialog> {

    override suspend fun collect(collector: FlowCollector<EffectBrowserDialog>) {
        // Each collect call starts a fresh upstream collection, and nothing runs before a
        // collector subscribes.
        upstream.collect(ForegroundMapCollector(collector))
    }

    class ForegroundMapCollector(private val downstream: FlowCollector<EffectBrowserDialog>) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // true means the app is in the foreground
            val sdValue = if (value) EffectBrowserDialog.Foreground else EffectBrowserDialog.Background
            downstream.emit(sdValue)
        }
    }
}
