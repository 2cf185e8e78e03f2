/*
 * Exports a Scene to a file by rendering each frame of a range through a format-specific
 * ExportContext and feeding it matching audio, on a background thread. The constructor validates
 * the parameters, start launches the export once, and cancel sets a flag that the frame loop
 * checks before each frame. For each frame, the media source updates video-track textures into a
 * FrameCache, the scene is rendered on the GPU, and audio buffers are read until their timestamp
 * reaches the frame's presentation time. Resources are released in a finally block, the output
 * file is deleted on cancel or failure, and the outcome goes to onComplete.
 */
package com.prinovo.app.motion.scene

import android.content.Context
import android.net.Uri
import com.prinovo.app.motion.scene.rendering.RenderMode
import com.prinovo.app.motion.scene.rendering.renderWithGpu
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlin.math.max
import app.logging2.logDebugObject
import app.logging2.logErrorObjectWithThrowable
import app.logging2.logToCrashlytics
import media.render.ExportMediaSource as CrashReporter
import media.render.MediaUsageLimits
import media.render.TrackStart
import media.summaryOf
import com.google.firebase.perf.FirebasePerformance
import app.timeline2.PreviewState
import app.util2.UriStreamOpener
import texture.cache.FrameCache
import texture.cache.MediaFrameProvider
import texture.cache.TextureFormat
import app.thumbnail.ThumbnailDecoder
import app.settings4.DisplayFlags

/**
 * onProgress gets the zero-based frame index within the range and the total frame count;
 * onComplete gets the cancel flag, the error if any, and the usage summary, which stays null if
 * the export failed before it was computed.
 */
class SceneExporter(context:Context, val scene:Scene, val exportPath:File, val exportParams: ExportParams, val watermarkOptions: DisplayFlags, val onProgress:(Int,Int)->Unit, val onComplete:(canceled: Boolean, error: Throwable?, mediaUsageLimits: MediaUsageLimits?) -> Unit){
    private val appContext = context.applicationContext
    private val contentResolver = UriStreamOpener(appContext)
    /**
     * Guards start against a second call.
     */
    private var started:Boolean = false
    /**
     * Volatile because cancel is called from another thread than the export thread that reads it.
     */
    private @Volatile var canceled:Boolean = false
    /**
     * Set when the loop stops on media source errors; non-null marks the export as failed even
     * when no exception was thrown.
     */
    private var errors: List<TrackStart>? = null

    init{
        // Validation runs in the constructor, so an exporter with bad parameters cannot be
        // created; failures throw IllegalArgumentException.
        checkParams()
    }

    /**
     * endFrame is exclusive and must exceed startFrame, so the range holds at least one frame;
     * start 10 with end 10 is rejected.
     */
    private fun checkParams() {
        logDebugObject { "checkParams" }

        if (exportPath.exists()) {
            throw IllegalArgumentException("Export file already exists")
        }
        if (exportParams.startFrame < 0) {
            throw IllegalArgumentException("Invalid export start frame: ${exportParams.startFrame}")
        }
        if (exportParams.endFrame <= exportParams.startFrame) {
            throw IllegalArgumentException(
                "End frame must be greater than start frame: ${exportParams.startFrame}/${exportParams.endFrame}",
            )
        }
    }

    private fun export() {
        logDebugObject { "export IN : $exportParams" }

        logToCrashlytics("begin export: $exportParams")

        ThumbnailDecoder.stopAll()

        var exportError:Throwable? = null
        var mediaUsageLimits: MediaUsageLimits? = null
        // These stay null until each resource exists, so the finally block releases only what was
        // actually created.
        var reporterToRelease: CrashReporter? = null
        var cacheToRelease: FrameCache? = null
        // Called outside the try, so a failure here, such as NotImplementedError for M4A, leaves
        // export without calling onComplete.
        val context = prepareExportContext()

        try {
            context.init()
            val gctx = context.gctx
            gctx.release2()
            val format = gctx.format
            val textureCache = FrameCache(format, TextureFormat.DEFAULT)
            cacheToRelease = textureCache
            //Prepare for audio exporting
            val noOfChannels = exportParams.audioChannelCount
            val sampleRate = exportParams.audioSampleRate
            val f = scene.framesPerHundredSeconds.toDouble()
            // For example, 2500 frames per hundred seconds gives 25.0.
            val audioFPS = f / 100.0
            val crashReporter = CrashReporter(contentResolver, true, sampleRate, noOfChannels, audioFPS)
            reporterToRelease = crashReporter
            val comp = makeMediaComp(scene, contentResolver)
            crashReporter.addMediaComp(makeMediaComp(scene, contentResolver))
            mediaUsageLimits = summaryOf(comp)
            // Sized by the media source, and read in little-endian byte order.
            val buf = ByteBuffer.allocate(crashReporter.getAudioBufferSize())
            buf.order(ByteOrder.LITTLE_ENDIAN)

            logDebugObject { "============ EXPORT FRAMES from ${exportParams.startFrame} through ${exportParams.endFrame} ============" }

            // With startFrame 0 and endFrame 50 this renders frames 0 through 49.
            for (frame in (exportParams.startFrame..exportParams.endFrame - 1)) {
                if (canceled) {
                    break
                }

                //Render frames from 0 instead of actual frame number
                val relativeFrame = frame - exportParams.startFrame

                // The presentation time below is relativeFrame times 1e11 divided by fphs, in
                // nanoseconds; at fphs 2500, relative frame 50 gives 2,000,000,000 ns, or two
                // seconds.
                logDebugObject { "checking to render frame=$frame relativeFrame=$relativeFrame" }

                //Calculate presentation time and present frame at that instant in the context
                val setPresentationTimeExplicit =
                    ((relativeFrame * 1000000000L) * 100) / exportParams.fphs

                // Errors are checked both before and after the video update, so a failing source
                // stops the loop before anything is rendered for that frame.
                if (crashReporter.getErrors().isNotEmpty()) {
                    errors = crashReporter.getErrors()
                    break
                }

                textureCache.releaseAll()

                textureCache.evictBelow(-1)

                // Called once per video track; the lambda returns the surface timestamp in
                // nanoseconds back to the media source.
                crashReporter.onVideoFrame(frame) { trackId, surfaceTexture, width, height ->
                    logDebugObject { "updating texture for trackId=$trackId" }
                    val surface = gctx.format.wrapExternalTexture(surfaceTexture, width, height)
                    surface.updateFrame()
                    val texPtsNanos = surface.timestamp
                    val texPtsMillis = (texPtsNanos / (1000 * 1000)).toInt()
                    // Nanoseconds become milliseconds, then scene frames; 2000 ms at 2500 frames
                    // per hundred seconds gives 2000 * 2500 / 100000 = 50.
                    val ptsFrame = (texPtsMillis.toLong() * scene.framesPerHundredSeconds / 100000).toInt()

                    val sel = nestedElementByTrackId(scene, trackId)
                    val fillUri: Uri? = sel?.fillVideo
                    // Only tracks whose nested element has a fill video URI put their frame into
                    // the cache; other tracks are updated but not cached.
                    if (fillUri != null) {
                        textureCache.resolveTexture(fillUri, trackId, ptsFrame, surface)
                    }
                    logDebugObject {
                        "VCACHEFRAME: updateTextureCache($frame) >ptsFrame=$ptsFrame trackId=$trackId fillVideoUri=$fillUri  textureCache=$textureCache texPtsMillis=$texPtsMillis texPtsNanos=$texPtsNanos"
                    }
                    texPtsNanos
                }

                logDebugObject { "video frames ready for frame=$frame" }
                if (crashReporter.getErrors().isNotEmpty()) {
                    errors = crashReporter.getErrors()
                    break
                }

                // beginFrame must precede rendering and audio, and endFrame follows both, so each
                // frame's picture and audio are grouped together.
                context.beginFrame(setPresentationTimeExplicit)

                renderFrame(context, frame, textureCache, exportParams.opaque)

                //Process audio until presentation time reaches current frame
                run {
                    // The do-while reads at least one buffer per frame and keeps reading until the
                    // audio timestamp reaches the frame's presentation time, so audio may run
                    // slightly past it.
                    do {
                        logDebugObject { "processing audio for frame=$frame until $setPresentationTimeExplicit" }
                        // Rewound before reading so readAudio fills from the start, and again
                        // after so processAudioBuffer reads from the start.
                        buf.rewind()
                        val audioFrameTimestamp = crashReporter.readAudio(buf)
                        buf.rewind()
                        logDebugObject { "read audio at $audioFrameTimestamp for $setPresentationTimeExplicit" }
                        context.processAudioBuffer(audioFrameTimestamp, buf)
                        logDebugObject { "processed audio at $audioFrameTimestamp for $setPresentationTimeExplicit" }
                    } while (audioFrameTimestamp < setPresentationTimeExplicit)
                }
                logDebugObject { "finished audio for frame=$frame" }

                context.endFrame()
                // The last call passes total minus one, since relativeFrame runs from zero.
                onProgress(relativeFrame, exportParams.endFrame - exportParams.startFrame)
            }

            textureCache.release()
            // Cleared so the finally block does not release the cache a second time.
            cacheToRelease = null
            // End of stream is signalled only when every frame was processed without cancel or
            // source errors.
            if (!canceled && errors == null) {
                context.processEOS()
            }
        } catch (e: Exception) {
            logErrorObjectWithThrowable("Media encode fail", e)
            exportError = e
        } finally {
            try {
                cacheToRelease?.release()
                reporterToRelease?.release()
                context.release()
            } catch (e:Throwable) {
                // Release failures mentioning detachFromGLContext are logged but neither recorded
                // nor reported as the export error.
                if (e is RuntimeException && e.message?.contains("detachFromGLContext") == true) {
                    logErrorObjectWithThrowable("Ignoring error during detachFromGLContext", e)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    logErrorObjectWithThrowable("Error while releasing export context", e)
                    // A release failure becomes the export error only if the export itself did not fail
                    if (exportError == null) {
                        exportError = e
                    }
                }
            }
        }

        // The partial output file is removed on any cancel, source error or exception.
        if(canceled || errors != null || exportError != null) exportPath.delete()
        if (errors != null && exportError == null) {
            // Source errors become a RuntimeException using the first error's message, or "Unknown
            // Error" when none is available.
            exportError = RuntimeException(errors?.firstOrNull()?.errorType?.message ?: "Unknown Error")
        }

        logToCrashlytics("completed export: canceled=$canceled; errors=${errors?.size ?: 0} exportError=${exportError?.let { "${it.javaClass.simpleName} ${it.message}" }};  $exportParams")
        // Runs on the export thread, not the thread that called start.
        onComplete(canceled, exportError, mediaUsageLimits)
        logDebugObject { "export OUT" }
    }

    /**
     * Each call is timed with its own performance trace.
     */
    private fun renderFrame(exportContext: ExportContext, frame: Int, textureCache: MediaFrameProvider, opaque: Boolean) {
        val trace = FirebasePerformance.getInstance().newTrace("export_render_frame")
        trace.start()
        val gctx = exportContext.gctx
        var renderingFrameNo = frame
        // When you're editing at 25fps but want to export at 60fps, you need frames from your edit.
        // so scale one frame at 25fps to many at 60fps
        if (scene.framesPerHundredSeconds != exportParams.fphs) {
            val fphs = exportParams.fphs
            val scale = 100000L
            // export frame converted to milliseconds, then back to a scene frame
            val exportTimeMillis = ((frame * scale + 50000) / max(1, fphs)).toInt()
            renderingFrameNo = (exportTimeMillis.toLong() * scene.framesPerHundredSeconds / scale).toInt()
        }

        scene.renderWithGpu(
            contentResolver = contentResolver,
            absFrameIndexForTime = renderingFrameNo,
            h = gctx.height,
            bytesPerRow = gctx.bytesPerPixel,
            pixelHeight = gctx.height,
            bytesPerPixel = gctx.bytesPerPixel,
            format = gctx.format,
            textureCache = textureCache,
            extraBitmaps = emptyMap(),
            mode = RenderMode.EXPORT,
            selection = EMPTY_SCENE_SELECTION,
            selectionStamp = 0,
            editEnv = EditEnv(),
            opaqueBackground = opaque,
            exporting = true,
            previewState = PreviewState(forExport = true),
            renderBounds = Rectangle(0f,0f, scene.width, scene.height),
            exportParams = exportParams,
            watermarkOptions = watermarkOptions,
        )
        trace.stop()
    }

    /**
     * Takes effect at the next frame boundary; the loop stops, the file is deleted and onComplete
     * reports canceled as true.
     */
    fun cancel(){
        canceled = true
    }

    fun prepareExportContext(): ExportContext {
        // The when is exhaustive over ExportFormat, so adding a format requires a branch here.
        val exportContext = when(exportParams.format){
            ExportFormat.VIDEO_MPEG4, ExportFormat.VIDEO_3GPP, ExportFormat.VIDEO_WEBM -> MediaCodecExportContext(exportPath, exportParams, appContext)
            ExportFormat.GIF -> NativeGIFExportContext(exportPath, exportParams, appContext)
            ExportFormat.PNG_ZIP, ExportFormat.WEBP_ZIP, ExportFormat.JPEG_ZIP -> ImgSeqInZipExportContext(exportPath, exportParams, appContext)
            ExportFormat.PNG_PLAIN, ExportFormat.WEBP_PLAIN, ExportFormat.JPEG_PLAIN-> ImgExportContext(exportPath, exportParams, appContext)
            ExportFormat.M4A -> {
                throw NotImplementedError()
            }
        }
        return exportContext
    }

    fun start(){
        // A second call throws IllegalStateException; the export then runs on a new thread, where
        // both callbacks are invoked.
        check(!started)
        started = true
        thread {
            export()
        }

    }
}
