/*
 * Filters an upstream flow through FilteredCollector, so collectors see only
 * Player.FrameState.Created values, which pass through unchanged.
 */
package app.motion.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilteredCollector(collector))
    }
}
