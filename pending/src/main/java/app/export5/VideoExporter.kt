/*
 * Exports a composition to a video file at a URI and reports progress as a flow of ProgressValue.
 * The exporter receives two inputs. One is a surface renderer that walks the visual timeline frame
 * by frame, prefetching slices and compositing each frame onto the encoder's surface. The other is
 * a cold audio flow that mixes the audible timeline in two-second chunks. The exporter's
 * timestamps are turned into fractions of the timeline duration. A LoadScope abort tied to this
 * export becomes a Failure state instead of an exception.
 */
package app.export5

import android.content.Context
import android.net.Uri
import android.view.Surface
import app.audio.AudioStream16BitProperties
import app.audio.BufferResource
import app.encoder.AudioParams
import app.encoder.VideoParams
import app.imaging.closeSuspending
import app.scope.SystemResourceAmount
import app.time.Duration
import app.time.Instant
import app.time.TimeRange
import app.time.chunk
import media.model.AudibleItem
import media.model.Composition
import media.model.VisualItem
import diagnostics.DiagnosticLogger
import exporting.ExportFactoryLookup
import geometry.Dimensions
import graphic.prefetch.CompositionSlice
import graphic.prefetch.SlicePrefetcher
import graphic.prefetch.createPrefetcherForExport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import loading.LoadScope
import loading.LoadSink
import loading.LoadSource
import state.LoadState
import loading.ScopedLoadSink
import loading.asFlow
import media.composition.CompositionRequest
import media.composition.MediaContent
import media.composition.RenderRequest
import media.composition.RequestProcessor
import mixer.CompositionInput
import mixer.Processor
import mixer.ProcessorFactory
import sequences.withNext
import video.transcode.ExportFactory
import video.transcode.SurfaceRenderer
import java.nio.ByteBuffer

/** Exports this composition to [outputUri], emitting progress values as a [Flow]. */
fun <T, R> Composition<*>.exportFlow(
    outputUri: Uri,
    settings: ExportSettings,
    context: Context,
    compositor: RequestProcessor<T, R>,
    compositionInstruction: T,
    isOutputRotationSupported: Boolean,
    resourceProvider: MediaContent.ContentFactory<R>,
    logger: DiagnosticLogger,
): Flow<ProgressValue> {
    // Everything happens inside load, so each collection of the returned flow starts a fresh
    // export.
    return object : LoadSource<Any, ProgressValue> {
        override suspend fun load(
            collector: FlowCollector<ProgressValue>,
        ): LoadState<Any> {
            // A new scope is created per load call, so the identity check in the catch below
            // matches only aborts raised for this run.
            val scope: LoadScope<Any> = LoadScope()
            return try {
                flow<ProgressValue> {
                    val sink: LoadSink<Any, ProgressValue> = ScopedLoadSink(scope, this@flow)

                    // The duration is a Float in nanoseconds and is the denominator for every
                    // progress value. For example, an exporter timestamp of 5e9 nanos over a 1e10
                    // duration gives a progress of 0.5.
                    val duration: Float = this@exportFlow.timeRange.durationNanos

                    val loadState: LoadState<Any> =
                        buildExport(
                            composition = this@exportFlow,
                            outputUri = outputUri,
                            settings = settings,
                            context = context,
                            compositor = compositor,
                            compositionInstruction = compositionInstruction,
                            isOutputRotationSupported = isOutputRotationSupported,
                            resourceProvider = resourceProvider,
                            logger = logger,
                        ).load(object : FlowCollector<Instant<*>> {
                            // Each Instant the exporter reports is mapped to a progress fraction
                            // and forwarded through the scoped sink, not emitted directly.
                            override suspend fun emit(value: Instant<*>) {
                                sink.emit(
                                    ProgressValue.of(
                                        progress = value.nanos.toFloat() / duration
                                    )
                                )
                            }
                        })

                    // The exporter's final LoadState goes to the sink only after its load has
                    // returned, which means after the last timestamp emission.
                    sink.send(loadState)

                    // This is emitted last, after the exporter's state has been sent.
                    sink.emit(ProgressValue.almostOne)
                }.collect(collector)

                // Success is returned only once the inner flow has been fully collected into the
                // caller's collector.
                LoadState.LoadSuccess(Unit)
            } catch (abort: LoadScope.Abort) {
                // An abort belonging to another scope is rethrown untouched, so only this export's
                // abort is converted into a Failure.
                if (abort.scope !== scope) throw abort

                LoadState.Failure(abort.value)
            }
        }
    }.asFlow()
}

/**
 * Builds the exporter's LoadSource, which emits Instants as encoding advances. Encoder settings
 * are derived first, because both the renderer and the audio flow close over them.
 */
@Suppress("SpellCheckingInspection")
private fun <T, R> buildExport(
    composition: Composition<*>,
    outputUri: Uri,
    settings: ExportSettings,
    context: Context,
    compositor: RequestProcessor<T, R>,
    compositionInstruction: T,
    isOutputRotationSupported: Boolean,
    resourceProvider: MediaContent.ContentFactory<R>,
    logger: DiagnosticLogger,
): LoadSource<Any, Instant<*>> {
    val videoParams: VideoParams = toEncoderSettings(
        exportSettings = settings,
        isOutputRotationSupported = isOutputRotationSupported,
    )
    // Audio parameters come from toEncoderVideoSettings; their streamProperties set the format of
    // every mixed chunk below.
    val audioParams: AudioParams = toEncoderVideoSettings(settings)

    // The renderer creates its own prefetcher on the IO dispatcher for each renderToSurface call
    // and hands it to closeSuspending around the whole timeline encode. Frame size and rate are
    // read from videoParams.
    val renderer: SurfaceRenderer = object : SurfaceRenderer {
        override suspend fun renderToSurface(surface: Surface) {
            withContext(Dispatchers.IO) {
                createPrefetcherForExport(
                    context = context,
                    loaderFactory = resourceProvider,
                    resourceAmount = SystemResourceAmount.current(),
                    logger = logger,
                    isExport = true,
                ).closeSuspending { prefetcher ->
                    encodeTimeline(
                        prefetcher = prefetcher,
                        composition = composition.visualComposition,
                        compositionInstruction = compositionInstruction,
                        surface = surface,
                        outputDimensions = videoParams.dimensions,
                        frameRate = videoParams.frameRate,
                        compositor = compositor,
                    )
                }
            }
        }
    }


    // The flow is cold: a new processor is created each time it is collected. The finally block
    // closes that processor whether the chunks finish, fail or are cancelled.
    val audioChunks: Flow<ByteBuffer> = flow {
        val processor: Processor = ProcessorFactory.create(
            context = context,
            diagnosticLogger = logger,
            perform60HzHapticFeedback = true,
        )
        try {
            // Chunk buffers are emitted in timeline order, each covering at most two seconds of
            // the audible composition.
            emitAll(
                chunkedBuffers(
                    processor = processor,
                    chunkDuration = Duration.seconds(2.0),
                    streamProperties = audioParams.streamProperties,
                    composition = composition.audibleComposition,
                )
            )
        } finally {
            processor.close()
        }
    }.flowOn(Dispatchers.IO)

    // The exporter is looked up for the DEFAULT factory and receives the video settings paired
    // with the renderer, and the audio settings paired with the chunk flow.
    return ExportFactoryLookup.of(ExportFactory.DEFAULT).createExporter(
        context = context,
        outputUri = outputUri,
        videoSettings = videoParams to renderer,
        audioSettings = audioParams to audioChunks,
        perform60HzHapticFeedback = true,
    )
}

/**
 * Frame i falls at start plus i / frameRate seconds, and generation stops at the first value not
 * before end, so end is excluded. For example, a one-second range at 30 fps yields 30 timestamps,
 * from 0 to 29/30 s past start. An empty range yields none.
 */
fun TimeRange<Any>.timestampSequence(
    frameRate: Double,
): Sequence<Instant<Any>> = generateSequence(0) { it + 1 }
    .map { start + Duration.seconds(it / frameRate) }
    .takeWhile { it < end }

private fun chunkedBuffers(
    processor: Processor,
    chunkDuration: Duration,
    streamProperties: AudioStream16BitProperties,
    composition: Composition<AudibleItem>,
): Flow<ByteBuffer> {
    // The audible time range is split into chunk-sized ranges, and each range is then mixed in
    // sequence.
    val chunks: Flow<TimeRange<Any>> = composition.timeRange.chunk(chunkDuration).asFlow()

    // Each chunk is one processor call over the whole composition, limited to that chunk's time
    // range.
    return chunks.map { chunk ->
        val outputBuffer: BufferResource = processor.process(
            Processor.Request(
                input = CompositionInput(
                    composition = composition,
                    timeRange = chunk,
                ),
                outputProperties = streamProperties,
            )
        )

        outputBuffer.data
    }
}

/**
 * Renders every frame of the visual composition onto the surface in timestamp order. While each
 * frame is drawn, the slice for the next frame is prefetched.
 */
private suspend fun <T, R> encodeTimeline(
    prefetcher: SlicePrefetcher<R>,
    composition: Composition<out VisualItem>,
    compositionInstruction: T,
    surface: Surface,
    outputDimensions: Dimensions,
    frameRate: Float,
    compositor: RequestProcessor<T, R>,
) {
    val timestamps: Sequence<Instant<Any>> = composition.timeRange.timestampSequence(
        frameRate = frameRate.toDouble(),
    )

    // This offset converts absolute timeline instants into segment-relative ones. For example, a
    // composition starting at 2 s puts the frame at 2.5 s at 0.5 s in the segment.
    val startOffset: Duration = Duration.fromInstant(composition.timeRange.start)

    // Each timestamp is paired with the following one (null for the last) so the next slice can be prefetched.
    timestamps
        .withNext()
        .asFlow()
        .map { (timestamp, after) ->
            timestamp to prefetcher.prefetchSlices(
                currentSlice = CompositionSlice(
                    composition = composition,
                    nanosInTimeline = timestamp,
                ),
                nextRange = after?.let {
                    // The upcoming slice is prefetched with the MEMORY_SAVING policy. For the last
                    // timestamp there is no next slice, so nextRange is null.
                    SlicePrefetcher.PrefetchInfo(
                        nextSlice = CompositionSlice(
                            composition = composition,
                            nanosInTimeline = it,
                        ),
                        policy = SlicePrefetcher.Policy.MEMORY_SAVING,
                    )
                },
            )
        }.collect { (timestamp, entry) ->
            val nanosInTimeline: Instant<Any> = timestamp

            // Every frame reuses the same composition instruction and output dimensions; only the
            // timeline instant changes.
            val request: CompositionRequest<T> = CompositionRequest(
                value = compositionInstruction,
                nanosInTimeline = nanosInTimeline,
                outputDimensions = outputDimensions,
            )

            // The render request carries the prefetched entry for this timestamp and the
            // segment-relative time computed from startOffset.
            val renderRequest = RenderRequest(
                value = entry,
                surface = surface,
                nanosInSegment = nanosInTimeline - startOffset,
            )

            // Frames are drawn strictly one after another, because collect handles each element
            // before the map produces the next one.
            compositor.process(request).handle(renderRequest)
        }
}
