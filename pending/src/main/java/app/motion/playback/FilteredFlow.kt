package app.motion.playback

import player.FrameState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [FrameState.Active.Created] to whether its playback state is playing.
 */
class FilteredFlow(private val source: Flow<FrameState.Active.Created>) : Flow<Boolean> {
    /**
     * Each call to collect starts a separate collection of the source and wraps this collector, so
     * every state becomes exactly one Boolean.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            FilterCollector(
                collector
            )
        )
    }

}
