/*
 * Renders a composition one frame at a time through an external compositor and reports the
 * progress as a flow. Timestamps are generated at the frame rate across the composition's time
 * range. For each frame, the prefetcher loads that slice's media and may look ahead to the next
 * slice, then the compositor builds a renderer that receives the media. renderWithProgress creates
 * and owns the prefetcher. It turns each rendered timestamp into a fraction of the duration,
 * closes the prefetcher, and then emits completion.
 */
package app.motion.render

import android.content.Context
import app.export5.ProgressValue
import app.export5.VideoExporter
import app.imaging.closeSuspending
import app.scope.SystemResourceAmount
import app.time.Instant
import diagnostics.DiagnosticLogger
import graphic.prefetch.CompositionSlice
import graphic.prefetch.SlicePrefetcher
import graphic.prefetch.SlicePrefetcherFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import media.composition.MediaContent
import media.model.Composition
import media.model.VisualItem
import util.withNext

private fun <T, R> createRenderFlow(
    prefetcher: SlicePrefetcher<R>,
    composition: Composition<VisualItem>,
    compositionInstruction: T,
    frameRate: Float,
    compositor: ExternalCompositor<T, R>
) : Flow<Instant> {
    // Each timestamp comes paired with the following one, so that slice can be prefetched ahead
    val timestamps = VideoExporter.timestampSequence(composition.timeRange, frameRate).withNext().asFlow()
    val timestampsWithMedia = timestamps.map { (t, next) ->
        val compositionSlice = CompositionSlice(composition, t)
        // For the final timestamp there is no following one, so no lookahead is requested.
        val lookahead = next?.let {
            SlicePrefetcher.Lookahead(CompositionSlice(composition, it), SlicePrefetcher.Strategy.MEMORY_SAVING)
        }
        t to prefetcher.prefetchSlices(compositionSlice, lookahead)
    }
    // The suspending render finishes before its timestamp is emitted, so progress counts only
    // completed frames.
    return timestampsWithMedia.map { (t, media) ->
        val compositionRequest = ExternalCompositionRequest(t, compositionInstruction)
        val renderer = compositor.compose(compositionRequest)
        val renderRequest = ExternalRenderRequest(media)
        renderer.render(renderRequest)
        t
    }
}
fun <T, R> Composition<VisualItem>.renderWithProgress(
    context: Context,
    compositor: ExternalCompositor<T, R>,
    compositionInstruction: T,
    resourceProvider: MediaContent.ContentFactory<R>,
    frameRate: Float,
    logger: DiagnosticLogger
) : Flow<ProgressValue> = flow {
    val duration = this@renderWithProgress.timeRange.duration()
    val start = this@renderWithProgress.timeRange.start()

    val prefetcher: SlicePrefetcher<R> = SlicePrefetcherFactory.createPrefetcher(
        context = context,
        mediaStore = resourceProvider,
        systemResourceAmount = SystemResourceAmount.default(),
        logger = logger,
        threadLocalUsage = true
    )

    try {
        createRenderFlow(prefetcher, this@renderWithProgress, compositionInstruction, frameRate, compositor).collect {
            // With start 1000, a timestamp of 1500 nanos and a duration of 2000, this emits 0.25.
            emit(ProgressValue.of((it.nanos - start) / duration.toFloat()))
        }
    } catch (e: Throwable) {
        // Closing with the error and rethrowing lets the caller still see the failure, including
        // cancellation; the close after the try block runs only on success.
        prefetcher.closeSuspending(e)
        throw e
    }
    prefetcher.closeSuspending(null)

    // Completion is emitted only after the prefetcher has been closed.
    emit(ProgressValue.complete())
}.flowOn(Dispatchers.Default)
