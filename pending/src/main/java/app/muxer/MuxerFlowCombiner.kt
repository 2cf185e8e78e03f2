/*
 * Sends every event from each source flow, in order, to one MuxerCoordinator keyed by the source's
 * list index, then turns non-EOS buffers into timestamps that are combined across all sources. A
 * new coordinator is made for each collection, and finish is called once the combined flow ends.
 */
package app.muxer

import android.media.MediaMuxer
import app.codec.isEOS
import app.pipeline.PipelineEvent
import app.time.Timestamp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Feeds every source flow into a shared [MuxerCoordinator] and combines the latest
 * presentation timestamps of their non-EOS buffers.
 */
fun <R> List<Flow<PipelineEvent>>.combine(
    muxer: MediaMuxer,
    transform: suspend (Array<Timestamp>) -> R,
): Flow<R> =
    flow {
        val coordinator = MuxerCoordinator(size, muxer)
        val intercepted = mapIndexed { index, sourceFlow ->
            sourceFlow.onEach { item ->
                coordinator.onFrame(index, item)
            }.mapNotNull { item ->
                if (item is PipelineEvent.Buffer && !item.info.isEOS()) {
                    // The combined flow emits nothing until every source has produced at least one
                    // such timestamp.
                    Timestamp.fromMicros(item.info.presentationTimeUs)
                } else {
                    null
                }
            }
        }
        // emitAll suspends until all sources complete, so finish runs only after normal
        // completion; an exception or cancellation skips it.
        emitAll(kotlinx.coroutines.flow.combine(intercepted, transform))
        coordinator.finish()
    }
