/*
 * Renders a scene through a playback engine and passes playback events to registered callbacks.
 * Each snapshot in currentState goes to PlaybackEngine.setInstruction. The engine calls
 * sceneLoader for each request, and sceneLoader turns the request time into a frame index.
 * renderRequest then queues renderFrame on the GL render thread. renderFrame draws the frame,
 * adapts the preview downscale from measured draw times, and handles GL out-of-memory by reporting
 * it and releasing the texture caches. Engine frames, buffering flags and snapshots reach the
 * callback lists on the main thread. dispose cancels playerScope before it releases the engine and
 * the render thread.
 */
package app.motion.playback

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Debug
import android.view.SurfaceHolder
import app.util2.ContextHelpers
import app.util2.UriStreamOpener
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.absoluteTimingInScene
import com.prinovo.app.motion.scene.initGlobalFontHandler
import com.prinovo.app.motion.scene.offset
import com.prinovo.app.motion.scene.rendering.RenderMode
import com.prinovo.app.motion.scene.scaleAroundCenter
import com.prinovo.app.motion.scene.fpsString
import com.prinovo.app.motion.scene.size
import com.prinovo.app.motion.scene.statsForFrame
import com.prinovo.app.motion.scene.times
import com.prinovo.app.motion.scene.trimImageCacheMemory
import com.prinovo.app.motion.scene.y
import com.prinovo.gl.OpenGLOutOfMemoryException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import media.composition.CompositionRequest
import media.composition.RenderRequestHandler
import media.composition.RenderRequest
import media.composition.RequestProcessor
import app.device.DeviceCaps
import app.settings4.DisplayFlags
import engine.PlaybackEngine
import geometry.fitInsideFloat
import geometry.fitVector
import texture.cache.CompositeTextureCache
import texture.cache.MediaFrameProvider
import texture.cache.MediaInfo
import texture.cache.Surface2
import texture.cache.TextureCache2
import texture.cache.TextureFormat
import texture.cache.TextureLruCache
import texture.cache.TextureParams
import graphics.Transform2D
import graphics.gridRenderer
import graphics.textureRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import com.google.firebase.perf.FirebasePerformance
import preview.panOffset
import preview.zoom
import preview.isZoomed
import quality.QualitySettings
import render.RenderThread
import render.createRenderThread
import render.renderSelectionOverlay
import app.motion.playback.SceneSnapshot
import codec.StringCodec
import textures.resolveVideoTextures
import app.time.Instant2
import app.logging2.TaggedLog
import app.logging2.popLast
import texture.cache.TextureCache
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Plays a scene: drives the playback engine, renders frames on the GL render thread and
 * forwards playback events to the registered listeners.
 */
class ScenePlayerImpl(
    contextTag: String, context: Context, internal val sceneHolder: SceneHolder, private val topLevel: Boolean
) : ScenePlayerControl {

    /**
     * Gives the render tasks access to private player fields, and builds the texture cache for a
     * GL context.
     */
    internal companion object TextureConfigFactory {
        /** What the render tasks read from the player when they run. */
        fun getContextHelper(player: ScenePlayerImpl): UriStreamOpener = player.contextHelper
        fun getTextureConfiguration(player: ScenePlayerImpl): MediaFrameProvider = player.textureConfig
        fun isTopLevel(player: ScenePlayerImpl): Boolean = player.topLevel

        /** Builds the tiered texture cache, sized by the device's total memory. */
        fun create(gctx: Surface2): MediaFrameProvider {
            // Each threshold is a strict "greater than", checked from the largest down. A 3.5 GiB
            // device falls into the 3 GiB bucket, so mainSize = 4*1920*1080*40/10 = 33,177,600.
            // The largest product, 4*1920*1080*45 = 373,248,000, still fits in an Int.
            val memorySize = DeviceCaps.totalMemory
            val mainWidth = 1920
            val mainHeight = 1080
            val mainSize = when {
                memorySize > 1024L * 1024L * 1024L * 4.toLong() -> 4 * 1920 * 1080 * 45 / 10
                memorySize > 1024L * 1024L * 1024L * 3.toLong() -> 4 * 1920 * 1080 * 40 / 10
                memorySize > 1024L * 1024L * 1024L * 2.toLong() -> 4 * 1920 * 1080 * 30 / 10
                // 1.5 GiB is computed in Double and truncated to 1,610,612,736 bytes.
                memorySize > (1024L * 1024L * 1024L * 1.5).toLong() -> 4 * 1920 * 1080 * 25 / 10
                memorySize > 1024L * 1024L * 1024L * 1.toLong() -> 4 * 1920 * 1080 * 20 / 10
                // 1024*1024*512 is 512 MiB, computed in Int and widened for the comparison with
                // the Long total.
                memorySize > 1024L * 1024L * (1024 / 2) -> 4 * 1920 * 1080 * 15 / 10
                else -> 4 * 1920 * 1080 * 125 / 100
            }

            // The first tier is the full-size RGBA cache and is the only one built with the final
            // flag true. The other four are COMPACT tiers that halve in size each step: 640×360,
            // 320×180, 160×90 and 80×45. Their MiB budgets use the same memory thresholds as
            // mainSize.
            return CompositeTextureCache(
                TextureLruCache(gctx, mainWidth, mainHeight, mainSize, TextureFormat.RGBA, true),
                if (memorySize > 1024L * 1024L * 1024L * 4.toLong()) {
                    TextureLruCache(gctx, 640, 360, 1024 * 1024 * 40, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 3.toLong()) {
                    TextureLruCache(gctx, 640, 360, 1024 * 1024 * 30, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 2.toLong()) {
                    TextureLruCache(gctx, 640, 360, 1024 * 1024 * 20, TextureFormat.COMPACT, false)
                } else if (memorySize > (1024L * 1024L * 1024L * 1.5).toLong()) {
                    TextureLruCache(gctx, 640, 360, 1024 * 1024 * 15, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 1.toLong()) {
                    TextureLruCache(gctx, 640, 360, 1024 * 1024 * 8, TextureFormat.COMPACT, false)
                } else {
                    TextureLruCache(gctx, 640, 360, 1024 * 1024 * 5, TextureFormat.COMPACT, false)
                },
                if (memorySize > 1024L * 1024L * 1024L * 4.toLong()) {
                    TextureLruCache(gctx, 320, 180, 1024 * 1024 * 25, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 3.toLong()) {
                    TextureLruCache(gctx, 320, 180, 1024 * 1024 * 15, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 2.toLong()) {
                    TextureLruCache(gctx, 320, 180, 1024 * 1024 * 10, TextureFormat.COMPACT, false)
                } else if (memorySize > (1024L * 1024L * 1024L * 1.5).toLong()) {
                    TextureLruCache(gctx, 320, 180, 1024 * 1024 * 8, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 1.toLong()) {
                    TextureLruCache(gctx, 320, 180, 1024 * 1024 * 4, TextureFormat.COMPACT, false)
                } else {
                    TextureLruCache(gctx, 320, 180, 1024 * 1024 * 3, TextureFormat.COMPACT, false)
                },
                if (memorySize > 1024L * 1024L * 1024L * 4.toLong()) {
                    TextureLruCache(gctx, 160, 90, 1024 * 1024 * 25, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 3.toLong()) {
                    TextureLruCache(gctx, 160, 90, 1024 * 1024 * 15, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 2.toLong()) {
                    TextureLruCache(gctx, 160, 90, 1024 * 1024 * 10, TextureFormat.COMPACT, false)
                } else if (memorySize > (1024L * 1024L * 1024L * 1.5).toLong()) {
                    TextureLruCache(gctx, 160, 90, 1024 * 1024 * 8, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 1.toLong()) {
                    TextureLruCache(gctx, 160, 90, 1024 * 1024 * 4, TextureFormat.COMPACT, false)
                } else {
                    TextureLruCache(gctx, 160, 90, 1024 * 1024 * 3, TextureFormat.COMPACT, false)
                },
                if (memorySize > 1024L * 1024L * 1024L * 4.toLong()) {
                    // The 80×45 tier gets a larger budget than the 160×90 tier in every bucket,
                    // for example 50 MiB against 25 MiB above 4 GiB.
                    TextureLruCache(gctx, 80, 45, 1024 * 1024 * 50, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 3.toLong()) {
                    TextureLruCache(gctx, 80, 45, 1024 * 1024 * 40, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 2.toLong()) {
                    TextureLruCache(gctx, 80, 45, 1024 * 1024 * 28, TextureFormat.COMPACT, false)
                } else if (memorySize > (1024L * 1024L * 1024L * 1.5).toLong()) {
                    TextureLruCache(gctx, 80, 45, 1024 * 1024 * 16, TextureFormat.COMPACT, false)
                } else if (memorySize > 1024L * 1024L * 1024L * 1.toLong()) {
                    TextureLruCache(gctx, 80, 45, 1024 * 1024 * 8, TextureFormat.COMPACT, false)
                } else {
                    TextureLruCache(gctx, 80, 45, 1024 * 1024 * 5, TextureFormat.COMPACT, false)
                }
            )
        }
    }

    private var looping = false
    /**
     * Incremented only after a frame renders without a GL out-of-memory error.
     */
    private var renderedFrameCount = 0
    /**
     * Nanoseconds from the start of renderFrame to just after present for the most recent
     * successful frame.
     */
    private var lastFrameRenderNanos = 0L
    /**
     * Weighted average that gives the newest frame 25% and the old value 75%.
     */
    private var averageFrameRenderNanos = 0L
    /**
     * Out-of-memory failures since the last analytics report; reset to 0 after each report.
     */
    private var renderOomEvents = 0
    /**
     * System.nanoTime of the last analytics report, used to throttle reports.
     */
    private var lastOomReportNanos = 0L
    /**
     * Reset to 0 by any successful frame, so it counts back-to-back failures only.
     */
    private var consecutiveOomCount = 0

    /** Frames rendered since the preview scale last changed, capped at 1000. */
    private var stableFrames = 0

    /** Running average of the draw time in milliseconds. */
    private var avgFrameMs = 0f
    /**
     * Kept for getSurfaceHolder and also passed to the engine's surfaceAttacher.
     */
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Replaced by setListener and read by displayFlags and getConfig.
     */
    private var config: DisplayFlags = DisplayFlags(shouldHide = false, newDesign = false)
    private val appContext = context.applicationContext
    private val contextHelper = UriStreamOpener(context)

    /** Divisor applied to the render target size while previewing. */
    private var previewScale = 1
    /**
     * Starts from the generation-0 snapshot. The !! throws during construction if the holder has
     * no snapshot.
     */
    private val currentState = MutableStateFlow(sceneHolder.snapshotOrNull(0)!!)
    /**
     * No dispatcher is given, so launches without one run on Dispatchers.Default. The Job that
     * CoroutineScope adds is what dispose cancels.
     */
    private val playerScope = CoroutineScope(EmptyCoroutineContext)
    /**
     * Collections are added to and removed from by the setter methods, and iterated by the
     * collectors on the main thread. Removal matches by equals, so callers must pass the same
     * function instance they added.
     */
    private val frameListeners = mutableListOf<(Int) -> Unit>()
    private val loopListeners = mutableListOf<(Boolean) -> Unit>()
    private val stateListeners = mutableListOf<(SceneSnapshot) -> Unit>()
    /**
     * Supplies the gl context, width, height and present that renderFrame uses as an extension on
     * RenderThread.
     */
    private val renderer = createRenderThread(context, contextTag, false)
    /**
     * Tied to the render thread's GL context. It is released on out-of-memory and by prepare, both
     * on the render thread.
     */
    private val textureConfig = TextureConfigFactory.create(renderer.glContext)
    /**
     * Turns an engine request into a frame index and returns a handler that renders that frame
     * when the engine has its media.
     */
    private val sceneLoader = object : RequestProcessor<SceneSnapshot, MediaInfo> {
        override suspend fun process(request: CompositionRequest<SceneSnapshot>): RenderRequestHandler<MediaInfo> {
            val scene = request.compositionInstruction.state.scene
            // totalTime is multiplied by 1,000,000 to compare with the nanosecond clock, so
            // requests past the end render the last time point.
            val time = min(request.currentTime.nanos, scene.totalTime * 1000000L)
            // 2.5 s = 2,500,000,000 ns at 3000 frames per hundred seconds gives
            // 2,500,000,000*3000/100,000,000,000 = frame 75.
            val frame = (time * scene.framesPerHundredSeconds / 100000000000L).toInt()
            return object : RenderRequestHandler<MediaInfo> {
                override suspend fun handle(result: RenderRequest<MediaInfo>) {
                    renderRequest(frame, request.compositionInstruction, result)
                }
            }
        }
    }
    /**
     * The engine runs in playerScope, so cancelling that scope stops its coroutines.
     */
    private val playbackController = PlaybackEngine(playerScope, 30, sceneLoader)

    init {
        // Immediate: the listeners hear each frame and each change of playing as the engine gives them, on
        // the main thread and in that order (the last frames before the end's stop, not after it).
        playerScope.launch(Dispatchers.Main.immediate) {
            // Each flow is collected in its own child coroutine, so a slow callback on one flow
            // does not block collection of the others.
            launch {
                playbackController.frames.collect { frame ->
                    for (listener in frameListeners) listener(frame)
                }
            }
            // Buffering flags go to loopListeners, the same list that setLooping signals when
            // playback cannot start.
            launch {
                playbackController.buffering.collect { buffering ->
                    for (listener in loopListeners) listener(buffering)
                }
            }
            launch {
                playbackController.snapshots.collect { snapshot ->
                    if (topLevel) {
                        for (listener in stateListeners) listener(snapshot)
                    }
                }
            }
        }
        // Runs on the default dispatcher. Each state emitted with isPlaying false triggers a trim,
        // not only the change from playing to paused.
        playerScope.launch {
            playbackController.state
                .map { it.isPlaying }
                .filter { playing -> !playing }
                .collect { trimImageCacheMemory(false) }
        }
        // Later scene changes from the holder reset the frame rate and the current snapshot.
        sceneHolder.subscribe {
            applySceneState(it)
        }
        // Applies the current scene once, so the engine's frame rate is set before any holder
        // notification arrives.
        applySceneState(SceneHolderState(sceneHolder.scene))
        initGlobalFontHandler()
        PlayerRegistry.register(this)
        addScenePlayer(this)
    }

    /**
     * Declared after the init block, so collection starts after that block has already set the
     * first state. The flow still hands over its latest value. collectLatest drops an unfinished
     * setInstruction when a newer snapshot arrives.
     */
    private val updateJob: Job = playerScope.launch(Dispatchers.Main.immediate) {
        currentState.collectLatest { instruction ->
            playbackController.setInstruction(instruction)
        }
    }

    /**
     * Video textures are resolved on the calling coroutine before anything is queued. Cancellation
     * is checked again when the render thread runs the task, so a request cancelled while queued
     * draws nothing.
     */
    private suspend fun renderRequest(frame: Int, compositionInstruction: SceneSnapshot, request: RenderRequest<out MediaInfo>) {
        val textures = request.media
        val videoTextures = resolveVideoTextures(textures, compositionInstruction.state.scene)
        renderer.execute {
            if (!request.isCancelled) {
                renderFrame(frame, compositionInstruction, videoTextures)
            }
        }
    }

    /**
     * Reads sceneHolder.scene rather than newState. Integer division drops the fraction: 2997
     * frames per hundred seconds becomes rate 29.
     */
    private fun applySceneState(newState: SceneHolderState) {
        val scene = sceneHolder.scene
        val display = scene.framesPerHundredSeconds / 100
        playbackController.setFrameRate(display)

        // Resets the generation to 0, which drops any bump made by requestRender.
        currentState.update { sceneHolder.snapshotOrNull(0)!! }
    }

    /**
     * Runs on the render thread. On GL out-of-memory it returns before present, so nothing is
     * shown for that frame and the timing counters stay unchanged.
     */
    private fun RenderThread.renderFrame(frame: Int, compositionInstruction: SceneSnapshot, videoTextures: Map<Long, MediaInfo>) {
        val state = compositionInstruction.state
        val scene = state.scene
        val selection = compositionInstruction.state.selection
        val editMode = compositionInstruction.state.editMode
        val stats = scene.statsForFrame(frame)
        val renderStart = System.nanoTime()
        try {
            val settings = PersistSettings
            // When the trace is enabled, it carries the frame's video layers, audio tracks,
            // effects, scene size with frame rate, and the low-quality flag.
            val trace: Trace? = if (settings.disableRenderPerformanceTrace) {
                null
            } else {
                FirebasePerformance.getInstance().newTrace(StringCodec.decode(825, "")).apply {
                    putAttribute(StringCodec.decode(1113, ""), stats.activeVideoLayers.toString())
                    putAttribute(StringCodec.decode(675, ""), stats.activeAudioTracks.toString())
                    putAttribute(StringCodec.decode(3, ""), stats.activeEffects.joinToString(StringCodec.decode(80, "")))
                    putAttribute(
                        StringCodec.decode(3, ""),
                        scene.width.toString() + "" + scene.height + "" + scene.fpsString
                    )
                    putAttribute(StringCodec.decode(12, ""), settings.lowQualityPreview.toString())
                }
            }
            // Scale adjustment uses the counter value from before this frame is counted.
            adjustPreviewScale()
            if (stableFrames < 1000) {
                stableFrames++
            }
            val userPreviewMode = compositionInstruction.state.userPreviewMode
            // Converts the frame index to milliseconds: frame 75 at 3000 gives 75*100000/3000 =
            // 2500 ms.
            val sceneTime = (frame * 100000L / scene.framesPerHundredSeconds).toInt()

            // Look for a drawing element active at this time, descending into nested scenes.
            val nestedScenes = ArrayList<Scene?>()
            // Each element list is scanned in order, and nested scenes seen along the way are
            // queued. The queued lists are searched via popLast after the current list. The search
            // stops at the first match or when popLast yields null. Timing is always taken
            // relative to the top-level scene.
            var activeDrawing: SceneElement? = null
            var elements: List<SceneElement>? = scene.elements
            search@ while (elements != null) {
                for (element in elements) {
                    val (startTime, endTime) = element.absoluteTimingInScene(scene)
                    // The end time is exclusive, so a drawing is not active at exactly its end
                    // time.
                    if (sceneTime in startTime until endTime && element.type == SceneElementType.Drawing) {
                        activeDrawing = element
                        break@search
                    }
                    if (element.type.hasNestedScene) {
                        nestedScenes.add(element.nestedScene)
                    }
                }
                elements = nestedScenes.popLast()?.elements
            }

            val isPlaying = playbackController.state.value.isPlaying
            // The preview downscale applies only when no drawing is active and at least one of the
            // three conditions holds. Otherwise the target stays at full surface size.
            val downscale = if (activeDrawing == null &&
                (editMode == 2131362663 || QualitySettings.level() == 2 || isPlaying)
            ) {
                previewScale
            } else {
                1
            }
            val surfaceWidth = width.toFloat()
            val surfaceHeight = height.toFloat()
            val sceneWidth = scene.width.toFloat()
            val sceneHeight = scene.height.toFloat()
            val (fitWidth, fitHeight) = fitInsideFloat(sceneWidth, sceneHeight, surfaceWidth, surfaceHeight)
            val qualityDivisor = if (PersistSettings.lowQualityPreview) 2 else 1
            // When zoomed, the target is also capped by the fitted scene size. For example, with a
            // 1080-wide surface, downscale 2 and zoom 4, min(540, 1080/1/4 = 270) gives a width of
            // 270.
            val targetWidth = if (userPreviewMode.isZoomed) {
                (width / downscale).coerceAtMost((fitWidth / qualityDivisor / userPreviewMode.zoom).roundToInt())
            } else {
                width / downscale
            }
            val targetHeight = if (userPreviewMode.isZoomed) {
                (height / downscale).coerceAtMost((fitHeight / qualityDivisor / userPreviewMode.zoom).roundToInt())
            } else {
                height / downscale
            }

            // Letterbox the scene into the surface's aspect ratio.
            val surfaceAspect = surfaceWidth / surfaceHeight
            val sceneAspect = sceneWidth / sceneHeight
            val viewWidth = if (surfaceAspect > sceneAspect) sceneHeight * surfaceAspect else sceneWidth
            val viewHeight = if (surfaceAspect > sceneAspect) sceneHeight else sceneWidth / surfaceAspect
            val marginX = (viewWidth - sceneWidth) * 0.5f
            val marginY = (viewHeight - sceneHeight) * 0.5f
            val bounds = Rectangle(-marginX, -marginY, sceneWidth + marginX, sceneHeight + marginY)
            // Zoom shrinks the visible region around its centre; zoom 2 shows half the width and
            // height.
            val scaledBounds = bounds.scaleAroundCenter(1.0f / userPreviewMode.zoom)
            // When zoomed, the pan is rounded to whole units with Math.rint, which rounds ties to
            // even. Unzoomed, it is used as given. In both cases it is negated to move the
            // viewport.
            val viewOffset = if (userPreviewMode.isZoomed) {
                val pan = Vector2D(
                    Math.rint(userPreviewMode.panOffset.x.toDouble()).toFloat(),
                    Math.rint(userPreviewMode.panOffset.y.toDouble()).toFloat()
                )
                Vector2D(-pan.x, -pan.y)
            } else {
                val pan = userPreviewMode.panOffset
                Vector2D(-pan.x, -pan.y)
            }
            val viewport = scaledBounds.offset(viewOffset)
            val drawStart = System.nanoTime()
            // An offscreen target is created only when the render size is below the surface size.
            // It is drawn to the full surface afterwards and released every frame, so nothing
            // carries over between frames.
            val offscreenTarget = if (targetWidth < width || targetHeight < height) {
                gl.createRenderTarget(
                    TextureParams(
                        targetWidth, targetHeight, TextureFormat.RGBA,
                        if (userPreviewMode.isZoomed) 9728 else 9729
                    ),
                    StringCodec.decode(1037, "")
                )
            } else {
                null
            }
            if (offscreenTarget != null) {
                gl.bindTarget(offscreenTarget)
            }
            // Play or pause mode is read at draw time, so it can differ from the state the request
            // was made under.
            val mode = if (playbackController.state.value.isPlaying) RenderMode.PLAY else RenderMode.PAUSE
            TaggedLog.runLogged {
                RenderFrameTask(
                    this@ScenePlayerImpl, this, scene, frame, targetHeight, targetWidth, videoTextures, mode, selection, viewport,
                    0, userPreviewMode
                )()
            }
            // The default target must be bound and the GL state reset before the offscreen texture
            // is drawn over the whole surface.
            if (offscreenTarget != null) {
                gl.restoreDefaultTarget()
                gl.resetState()
                gl.textureRenderer.render(Transform2D.identity(), offscreenTarget, 1.0f)
                offscreenTarget.release()
            }
            if (userPreviewMode.showPixels) {
                gl.resetState()
                // pixelSize is scene pixels per surface unit, for example 3840 / 1920 = 2.
                val fittedWidth = fitVector(scene.size, Vector2D(surfaceWidth, surfaceHeight)).x
                val pixelSize = scene.width / fittedWidth
                val gridSpacing = userPreviewMode.gridSpacing
                val zoomedPixelSize = 0.5f * pixelSize / userPreviewMode.zoom
                // Smoothstep fade of the pixel grid as the zoom level changes.
                var gridFade = (zoomedPixelSize / gridSpacing - 0.11f) / (0.092f - 0.11f)
                gridFade = gridFade.coerceIn(0.0f, 1.0f)
                val gridAlpha = gridFade * gridFade * (3.0f - 2.0f * gridFade)
                if (gridAlpha > 0.0f) {
                    val background = scene.background
                    // If the background's y component is within 0.1 of light gray, white is used
                    // for the grid instead, so the grid differs from the background.
                    val baseColor = if (abs(background.y - SolidColor.LIGHT_GRAY.y) < 0.1f) {
                        SolidColor.WHITE
                    } else {
                        SolidColor.LIGHT_GRAY
                    }
                    val gridColor = baseColor * 0.3f * gridAlpha
                    val transform = Transform2D.rectToRect(Rectangle.GL_FULLSCREEN, viewport)
                    val sceneSize = scene.size
                    val negatedSize = Vector2D(-sceneSize.x, -sceneSize.y)
                    // The grid origin is placed at minus half the scene size.
                    gl.gridRenderer.render(
                        transform, gridColor, gridSpacing,
                        Vector2D(negatedSize.x / 2.0f, negatedSize.y / 2.0f),
                        zoomedPixelSize, pixelSize / userPreviewMode.zoom
                    )
                }
            }
            // The selection overlay is skipped for that edit mode or when nothing is selected.
            if (editMode != 2131362663 && selection.selectedElements.isNotEmpty()) {
                TaggedLog.runLogged {
                    renderSelectionOverlay(
                        scene, frame, videoTextures, mode, selection, viewport, userPreviewMode, textureConfig
                    )
                }
            }
            // Covers only the drawing, from drawStart, not the trace setup. The average weights
            // each new value by half: an average of 40 and a new 60 give 50.
            val drawMs = (System.nanoTime() - drawStart) / 1E06f
            avgFrameMs = (avgFrameMs + drawMs) / 2.0f
            trace?.stop()
        } catch (e: OpenGLOutOfMemoryException) {
            // The count climbs until a frame succeeds and is appended to the logged message.
            consecutiveOomCount++
            reportRenderFailure(e, StringCodec.decode(5, "") + consecutiveOomCount)
            return
        }
        consecutiveOomCount = 0
        renderedFrameCount++
        present()
        // A negative nanoTime reading at the start skips the timing update.
        if (renderStart >= 0L) {
            val elapsed = System.nanoTime() - renderStart
            lastFrameRenderNanos = elapsed
            // An average of 20,000,000 ns and an elapsed 40,000,000 ns give (20,000,000*75 +
            // 40,000,000*25)/100 = 25,000,000.
            averageFrameRenderNanos = (averageFrameRenderNanos * (100 - 25) + elapsed * 25) / 100
        }
    }

    /**
     * Records an out-of-memory render failure, reports memory statistics to analytics at most
     * once every 30 ms and releases the texture caches.
     */
    private fun reportRenderFailure(e: Exception, info: String) {
        // Persisted counter, incremented on every failure whether or not a report is sent.
        PersistSettings.oomCount++
        TaggedLog.logErrorTag(StringCodec.decode(142, "")) { info + ' ' + e.message }
        renderOomEvents++

        if (System.nanoTime() - lastOomReportNanos > 30000000L) {
            val mInfo = ActivityManager.MemoryInfo()
            ContextHelpers.activityManager(appContext).getMemoryInfo(mInfo)
            lastOomReportNanos = System.nanoTime()
            FirebaseAnalytics.getInstance(appContext).logEvent(StringCodec.decode(22, ""), Bundle().apply {
                putInt(StringCodec.decode(20, ""), renderOomEvents)
                putLong(StringCodec.decode(1269, ""), Runtime.getRuntime().freeMemory())
                putLong(StringCodec.decode(6, ""), Runtime.getRuntime().totalMemory())
                putLong(StringCodec.decode(30, ""), mInfo.totalMem)
                putLong(StringCodec.decode(68, ""), mInfo.availMem)
                putBoolean(StringCodec.decode(6, ""), mInfo.lowMemory)
                putLong(StringCodec.decode(5, ""), Debug.getNativeHeapSize())
                putLong(StringCodec.decode(5, ""), Debug.getNativeHeapAllocatedSize())
                putLong(StringCodec.decode(152, ""), Debug.getNativeHeapFreeSize())
            })
            // Cleared after each report, so the next report counts only the failures since this
            // one.
            renderOomEvents = 0
        }

        // Keeps trimming until trimUnreferenced returns false.
        while (TextureCache.trimUnreferenced()) {
        }
        textureConfig.release()
        trimImageCacheMemory(true)
    }

    /**
     * The engine cache is cleared on the caller's coroutine. The GL texture release is queued on
     * the render thread, where reportRenderFailure also releases it.
     */
    private suspend fun clearTextureCaches() {
        playbackController.clearCache()
        renderer.execute {
            textureConfig.release()
        }
    }

    /** Raises the preview downscale when frames are slow and lowers it again when they are fast. */
    private fun adjustPreviewScale() {
        // The scale stays within 1 to 3, and at least four frames must pass between changes. For
        // example, avg 50 ms, 5 stable frames and scale 1 give scale 2, avg 25 ms and 0 stable
        // frames. Halving or doubling the average moves it towards the expected time at the new
        // scale.
        if (avgFrameMs > 45 && stableFrames > 3 && previewScale < 3) {
            stableFrames = 0
            previewScale += 1
            avgFrameMs /= 2f
        } else if (avgFrameMs < 25 && stableFrames > 3 && previewScale > 1) {
            stableFrames = 0
            previewScale -= 1
            avgFrameMs *= 2f
        }
    }

    /** Sets the display flags. */
    override fun setListener(listener: DisplayFlags) {
        // The value is stored only; displayFlags and getConfig return it.
        this.config = listener
    }

    internal val displayFlags: DisplayFlags get() = config

    fun getConfig(): DisplayFlags {
        return config
    }

    override fun getSurfaceHolder(): SurfaceHolder? {
        return surfaceHolder
    }

    /**
     * Starts playback. At the end of the timeline this restarts from frame 0 when [loop] is set,
     * otherwise it notifies the playing listeners and does not start.
     */
    override fun setLooping(loop: Boolean) {
        looping = loop
        // Outside the Active state, only the looping flag is stored and playback does not start.
        val state = playbackController.state.value as? PlaybackEngine.State.Active ?: return
        // The end check compares whole milliseconds.
        if (state.time.toMillis() >= state.composition.timeRange.end.toMillis()) {
            if (!loop) {
                // Sends true and then false, so the playing callbacks see a start that ends at
                // once.
                for (listener in loopListeners) listener(true)
                for (listener in loopListeners) listener(false)
                return
            }
            // At the end with looping on, it seeks to frame 0 before playing again.
            jumpToFrame(0)
        }
        playbackController.playUntil()
    }

    override fun getProgressAt(frame: Int): Float {
        // Returns the current audio peak whatever frame is passed.
        return readProgress()
    }

    /** Releases the GL context on the render thread after a short delay. */
    override fun stop() {
        // Scheduled in playerScope, so cancelling that scope before the task runs drops the
        // release.
        playerScope.launchDelayed(200L) {
            renderer.execute {
                releaseContext()
            }
        }
    }

    override fun setFrameListener(listener: ((Int) -> Unit)) {
        // Removes the callback from the list that setPositionListener adds to.
        frameListeners.remove(listener)
    }

    override fun setPlayingListener(listener: ((Boolean) -> Unit)) {
        // Removes the callback from the list that setBufferingListener adds to.
        loopListeners.remove(listener)
    }

    /** Clears the texture caches after a delay. */
    override fun prepare() {
        // Scheduled in playerScope, so dispose can cancel it before it runs.
        playerScope.launchDelayed(1500L) {
            clearTextureCaches()
        }
    }

    override fun getSceneHolder(): SceneHolder {
        return sceneHolder
    }

    /** Re-emits the current scene with a new version so that it is rendered again. */
    override fun requestRender() {
        // Builds the next generation from the current one, for example 4 to 5. This gives the flow
        // a new value even when the scene is unchanged.
        currentState.update { sceneHolder.snapshotOrNull(it.generationId + 1)!! }
    }

    override fun seekToFrame(frame: Int, resumeVidThumbs: Boolean) {
        val scene = currentState.value.state.scene
        val fr = scene.framesPerHundredSeconds
        // Adds half a frame's duration, so the seek targets the middle of the frame. Frame 1 at
        // 3000 gives (100000+50000)/3000 = 50 ms, between frame 1's start at 33 ms and frame 2's
        // at 66 ms. max(1, fr) keeps a rate of 0 from dividing by zero.
        val ms = (frame * 100000L + 50000L) / max(1, fr) // round to nearest frame
        playbackController.seekTo(Instant2.fromMillis(ms))
    }

    override fun setBufferingListener(listener: ((Boolean) -> Unit)) {
        // Added to loopListeners, which hears engine buffering flags and setLooping's
        // true-then-false signal.
        loopListeners.add(listener)
    }

    override fun setPositionListener(listener: ((Int) -> Unit)) {
        // These callbacks get every frame index the engine emits.
        frameListeners.add(listener)
    }

    override fun setSceneUpdateListener(listener: (SceneSnapshot) -> Unit) {
        // Called only if the player was created as top level.
        stateListeners.add(listener)
    }

    /**
     * Pauses and clears the engine cache before the callback runs. The callback runs in
     * playerScope, so it does not run once dispose has cancelled that scope.
     */
    override fun whenComplete(onComplete: (() -> Unit)?) {
        pause()
        playbackController.clearCache()
        playerScope.launch(Dispatchers.Main.immediate) {
            onComplete?.invoke()
        }
    }

    override fun setSceneListener(listener: ((SceneSnapshot) -> Unit)) {
        stateListeners.remove(listener)
    }

    override fun setSurfaceHolder(value: SurfaceHolder?) {
        this.surfaceHolder = value
        // The engine gets the same handle, including null when the surface is detached.
        playbackController.surfaceAttacher.setHandle(value)
    }

    /** Cancels the player's coroutines, then releases the playback engine and the render thread. */
    override fun dispose() {
        TaggedLog.logDebugObject(this) { "release" }
        // The delayed release runs in GlobalScope, so it still runs after playerScope is
        // cancelled. cancelAndJoin waits for the player's coroutines to finish before the engine
        // and render thread are released.
        GlobalScope.launchDelayed(200L) {
            playerScope.coroutineContext.job.cancelAndJoin()
            playbackController.release()
            renderer.release()
        }
        TaggedLog.logDebugObject(this) { "release scheduled" }
    }

    private fun readProgress(): Float {
        // Returns 0 whenever the engine is not in an active playback state.
        return playbackController.state.value.activePlaybackStateOrNull?.audioPeak ?: 0f
    }

    override fun pause() {
        playbackController.pause()
    }

    override fun release() {
        // Same delayed release as dispose.
        dispose()
    }

    /**
     * Only renders the current state again; it does not start playback.
     */
    override fun resume() = requestRender()

    /** Moves playback to [frame]; a paused player shows that frame. */
    override fun jumpToFrame(frame: Int, resumeVidThumbs: Boolean) {
        // Passes the frame to seekToFrame unchanged.
        seekToFrame(frame, resumeVidThumbs)
    }
}
