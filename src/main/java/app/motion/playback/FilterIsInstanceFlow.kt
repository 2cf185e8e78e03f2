/*
 * Wraps an upstream flow so that each collector receives only its Player.FrameState.Created
 * values, filtered by FilterIsInstanceCollector.
 */
package app.motion.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
