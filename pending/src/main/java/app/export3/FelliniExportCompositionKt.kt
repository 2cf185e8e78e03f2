/*
 * Sets up both scene export paths and the helpers they share. exportVideo rejects unsupported
 * formats and returns a cold flow. Within that flow, runExport drives an external exporter whose
 * frames come from ExternalFrameCollector, while runExportSession runs VideoExportCoroutine, whose
 * frames come from SurfaceFrameCollector. Both collectors end in drawFrame, which renders the
 * scene on the GPU with export settings. The remaining helpers convert between ExportParams and
 * ExportSettings, map frame numbers to milliseconds and build the quad meshes that copy an
 * offscreen frame with rotation.
 */
package app.export3

import android.content.Context
import app.audio.AudioStreamProperties
import app.audio.ChannelCount
import app.audio.SampleRate
import app.element.ExportDefaults
import app.element.TextureProvider
import app.element.toComposition
import app.export.ExporterFactory
import app.export.ExternalExporter
import app.export5.ExportSettings
import app.export5.ProgressValue
import app.imaging.applyIf
import app.mime.AudioMimeType
import app.mime.VideoCodec
import app.motion.render.ExternalCompositionRequest
import app.motion.render.ExternalCompositor
import app.motion.render.ExternalRenderer
import app.motion.render.externalExportFlow
import app.render.RenderOptions
import app.time.TimeRange
import com.prinovo.app.motion.scene.EMPTY_SCENE_SELECTION
import com.prinovo.app.motion.scene.EditEnv
import com.prinovo.app.motion.scene.ExportFormat
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.ExportProgress
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.rendering.RenderMode
import com.prinovo.app.motion.scene.rendering.renderWithGpu
import java.io.File
import kotlin.math.floor
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import media.composition.CompositionRequest
import media.composition.RenderRequestHandler
import media.composition.RequestProcessor
import media.format.OutputDimensions.Orientation
import media.format.Resolution
import util.StringDecoder
import texture.cache.DrawMode
import texture.cache.FloatVertexBuffer
import texture.cache.MediaInfo
import texture.cache.ShortIndexBuffer
import texture.cache.TexturedMesh
import tracing.FrameRenderer
import tracing.TraceSession
import util.RandomUtils

/**
 * Built once and shared by every getRotationMesh call. The three meshes differ only in texture
 * coordinates, so each one rotates the sampled image while the quad stays fixed.
 */
private val rotate90Mesh: TexturedMesh = createRotationMesh(FloatVertexBuffer.ofVec2(0f, 1f, 1f, 1f, 1f, 0f, 0f, 0f))
private val rotate180Mesh: TexturedMesh = createRotationMesh(FloatVertexBuffer.ofVec2(1f, 1f, 1f, 0f, 0f, 0f, 0f, 1f))
private val rotate270Mesh: TexturedMesh = createRotationMesh(FloatVertexBuffer.ofVec2(1f, 0f, 0f, 0f, 0f, 1f, 1f, 1f))

/**
 * DEGREE_0 reuses the shared unit quad instead of a fourth rotation mesh.
 */
internal fun Orientation.getRotationMesh(): TexturedMesh = when (this) {
    Orientation.DEGREE_0 -> TexturedMesh.unitQuad
    Orientation.DEGREE_90 -> rotate90Mesh
    Orientation.DEGREE_180 -> rotate180Mesh
    Orientation.DEGREE_270 -> rotate270Mesh
}

/**
 * Builds a full clip-space quad with corners (-1,-1), (-1,1), (1,1) and (1,-1), drawn as triangles
 * 0-1-2 and 0-2-3. The given texture coordinates are paired with these corners in the same order.
 */
private fun createRotationMesh(textureVertexAttrib: FloatVertexBuffer): TexturedMesh {
    return TexturedMesh(
            DrawMode.TRIANGLES,
            FloatVertexBuffer.ofVec3(-1f, -1f, 0f, -1f, 1f, 0f, 1f, 1f, 0f, 1f, -1f, 0f),
            textureVertexAttrib,
            ShortIndexBuffer.of(0, 1, 2, 0, 2, 3)
    ).also {
        // Both buffers are marked dirty right after creation, so they count as changed on first
        // use.
        it.vertices.markDirty()
        it.texCoords.markDirty()
    }
}

/**
 * Strictly taller than wide, so a square scene does not count as portrait.
 */
internal fun Scene.isPortraitScene() = this.height > this.width

/**
 * Swaps only width and height; every other field is copied unchanged.
 */
internal fun ExportParams.transposed() = this.copy(
        width = this.height,
        height = this.width)

internal fun exportVideo(
        context: Context,
        outputFile: File,
        compositionInstruction: SceneExportRequest,
        renderingThreadExecutor: TraceSession
) : Flow<ExportProgress> {
    // VIDEO_3GPP, VIDEO_WEBM and M4A fail here synchronously, before any flow exists.
    if (!compositionInstruction.exportParams.format.isActuallyImplemented()) {
        throw IllegalArgumentException(StringDecoder.decode("", 1395) + compositionInstruction.exportParams.format)
    } else {
        // The flow is cold, so no export work starts until it is collected.
        return flow(FileExportFlow(compositionInstruction, renderingThreadExecutor, outputFile, context))
    }
}

internal suspend fun runExportSession(
        instruction: SceneExportRequest,
        renderingThreadExecutor: TraceSession,
        outputFile: File,
        context: Context
) : Flow<ProgressValue> {
    // Surface path: the whole export, codec negotiation included, runs inside VideoExportCoroutine
    // once the flow is collected.
    return flow(VideoExportCoroutine(context, instruction, renderingThreadExecutor, outputFile))
}

internal suspend fun runExport(
        instruction: SceneExportRequest,
        outputFile: File,
        renderingThreadExecutor: TraceSession,
        context: Context
) : Flow<ProgressValue> {
    val exporter = ExporterFactory.create(instruction.exportParams, outputFile)
    // When the exporter works on a composition range, the composition's time range is cut to the
    // export's start and end frames. Otherwise the whole scene is kept.
    val composition = instruction.scene.toComposition()
            .applyIf(ExporterFactory.usesCompositionRange(exporter), SessionCompositionLambda(instruction))
    val compositor = felliniExportExternalCompositor(exporter, renderingThreadExecutor)
    // The frame rate is passed in frames per second, so fphs 3000 becomes 30f.
    return externalExportFlow(
            composition.normalized(),
            context,
            compositor,
            instruction,
            TextureProvider(renderingThreadExecutor),
            instruction.exportParams.fps,
            ExportDefaults
    ).onStart(SessionInitCoroutine(exporter)).onCompletion {
        exporter.release()
    }
}

internal fun felliniExportSurfaceCompositor(
        renderingThreadExecutor: TraceSession
) : RequestProcessor<SceneExportRequest, MediaInfo> {
    // Each composition request gets a fresh SurfaceFrameCollector, bound to that request and to
    // the shared executor.
    return object : RequestProcessor<SceneExportRequest, MediaInfo> {
        override suspend fun compose(request: CompositionRequest<SceneExportRequest>): RenderRequestHandler<MediaInfo> {
            return SurfaceFrameCollector(request, renderingThreadExecutor)
        }
    }
}

private fun felliniExportExternalCompositor(
        exporter: ExternalExporter,
        renderingThreadExecutor: TraceSession
) : ExternalCompositor<SceneExportRequest, MediaInfo> {
    // Same shape as the surface compositor, except that every collector also shares the single
    // exporter created in runExport.
    return object : ExternalCompositor<SceneExportRequest, MediaInfo> {
        override suspend fun compose(request: ExternalCompositionRequest<SceneExportRequest>): ExternalRenderer<MediaInfo> {
            return ExternalFrameCollector(request, renderingThreadExecutor, exporter)
        }
    }
}

/**
 * Renders one frame of the scene with the export settings of the request.
 */
internal fun FrameRenderer.drawFrame(
        instruction: SceneExportRequest,
        frameNumber: Int,
        mediaTextures: Map<Long, MediaInfo>,
        width: Int = this.width,
        height: Int = this.height
) {
    // The target size is passed as both size pairs. SurfaceRenderAction supplies the output size
    // here when it renders offscreen for rotation. The clip rectangle spans the whole scene in
    // scene units, and every call is a final render in EXPORT mode.
    instruction.scene.renderWithGpu(
            instruction.renderResources,
            frameNumber,
            width,
            height,
            width,
            height,
            reporter,
            instruction.textureCache,
            mediaTextures,
            RenderMode.EXPORT,
            EMPTY_SCENE_SELECTION,
            0,
            EditEnv(),
            instruction.exportParams.opaque,
            finalRender = true,
            clipRect = Rectangle(0f, 0f, instruction.scene.width.toFloat(), instruction.scene.height.toFloat()),
            exportParams = instruction.exportParams,
            overlay = instruction.exportOverlay,
            renderOptions = RenderOptions(exportQuality = true)
    )
}

private fun ExportFormat.isActuallyImplemented(): Boolean {
    // Any format mapped to false makes exportVideo throw.
    return when (this) {
        ExportFormat.VIDEO_MPEG4 -> true
        ExportFormat.VIDEO_3GPP -> false
        ExportFormat.VIDEO_WEBM -> false
        ExportFormat.GIF -> true
        ExportFormat.PNG_ZIP -> true
        ExportFormat.JPEG_ZIP -> true
        ExportFormat.WEBP_ZIP -> true
        ExportFormat.PNG_PLAIN -> true
        ExportFormat.JPEG_PLAIN -> true
        ExportFormat.WEBP_PLAIN -> true
        ExportFormat.M4A -> false
    }
}

/**
 * Maps the export's start and end frames to time in milliseconds, taken at the middle of each frame.
 */
internal fun buildFrameRange(scene: Scene, params: ExportParams) : TimeRange<*> {
    val frameMapper = scene.framesPerHundredSeconds
    // Adding 50_000 moves the time to the middle of the frame, and max(1, ...) guards against a
    // zero or negative rate. At 3000 frames per hundred seconds, start frame 0 gives 50_000 / 3000
    // = 16 ms and end frame 300 gives 30_050_000 / 3000 = 10016 ms.
    val frameTimeStart = ((params.startFrame * 100_000L + 50_000L) / max(1, frameMapper)).toInt()
    val frameTimeEnd = ((params.endFrame * 100_000L + 50_000L) / max(1, frameMapper)).toInt()
    return TimeRange.of(frameTimeStart, frameTimeEnd)
}

/**
 * Frames per second; fphs counts frames per hundred seconds.
 */
private val ExportParams.fps: Float get() = fphs / 100f

internal fun ExportParams.settingsFromParams() : ExportSettings {
    // The video frame rate is fphs / 100, so 2997 becomes 29.97. The mime strings go through
    // toVideoCodec and toAudioCodec, which fall back to default codecs for unmatched values.
    return ExportSettings(
            video = ExportSettings.VideoSettings(
                    frameRate = fphs / 100f,
                    resolution = Resolution(width, height),
                    bitRate = videoBitrate,
                    codec = videoMime.toVideoCodec()
            ),
            audio = ExportSettings.AudioSettings(
                    stream16BitProperties = AudioStreamProperties(
                            channelCount = ChannelCount(audioChannelCount),
                            sampleRate = SampleRate(audioSampleRate)
                    ),
                    bitRate = audioBitrate,
                    mimeType = audioMime.toAudioCodec()
            )
    )
}

internal fun ExportParams.applyCodecSettings(settings: ExportSettings) : ExportParams {
    // Only size, bitrates, frame rate and audio mime are written back; video mime, channel count
    // and sample rate keep their old values. The frame rate is floored after scaling by 100, so
    // 30f becomes 3000.
    return this.copy(
            width = settings.video.resolution.width,
            height = settings.video.resolution.height,
            videoBitrate = settings.video.bitRate,
            audioBitrate = settings.audio.bitRate,
            fphs = floor(settings.video.frameRate * 100).toInt(),
            audioMime = settings.audio.mimeType.mime
    )
}

private fun String.toVideoCodec() : VideoCodec {
    return when(this) {
        StringDecoder.decode("", 5) -> VideoCodec.AVC
        StringDecoder.decode("", 5) -> VideoCodec.H265
        else -> VideoCodec.default
    }
}

private fun String.toAudioCodec() : AudioMimeType {
    return when(this) {
        RandomUtils.xorChars(21, "") -> AudioMimeType.PRIMARY
        else -> AudioMimeType.fallback()
    }
}
