/*
 * Collecting this flow routes every source item through TypeFilterCollector, so only Created frame
 * states reach the given collector.
 */
package app.motion.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters states for [player.FrameState.Active.Created]
 */
class TypeFilteredFlow(private val source: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            TypeFilterCollector(
                collector
            )
        )
    }

}
