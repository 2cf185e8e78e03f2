/*
 * Deferred preview render of a scene, packaged as a no-argument function. The constructor captures
 * the scene, horizontal offset, media info map, render mode, selection, viewport and preview
 * state. When invoked, it reads the context helper, texture configuration, editing state and
 * display flags from the player and the renderer's size and reporter, then passes everything to
 * Scene.renderWithGpu. invoke returns Unit when rendering finishes, or null if the imported
 * exception type is thrown.
 */
package app.motion.playback

import app.timeline2.PreviewState
import com.prinovo.app.motion.player.`FelliniScenePlayer$renderFrame$4$Exception`
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.rendering.RenderMode
import com.prinovo.app.motion.scene.rendering.renderWithGpu
import texture.cache.MediaInfo
import tracing.FrameRenderer
import kotlin.jvm.internal.Lambda

internal class RenderFrameAltTask(private val scenePlayer: ScenePlayerImpl,
                                  private val frameRenderer: FrameRenderer,
                                  private val scene: Scene,
                                  private val offsetX: Int,
                                  private val mediaInfos: Map<Long, MediaInfo>,
                                  private val renderMode: RenderMode,
                                  private val selection: SceneSelection,
                                  private val viewport: Rectangle,
                                  private val previewState: PreviewState) : Lambda<Unit?>(0), () -> Unit? {
    override operator fun invoke(): Unit? {
        return try {
            renderFrame()
            Unit
        } catch (e: `FelliniScenePlayer$renderFrame$4$Exception`) {
            null
        }
    }

    fun renderFrame() {
        val contextHelper = ScenePlayerImpl.getContextHelper(scenePlayer)
        // The renderer's width and height are read twice, so the same size serves as both the draw
        // size and the target size.
        val width = frameRenderer.width
        val height = frameRenderer.height
        val targetWidth = frameRenderer.width
        val targetHeight = frameRenderer.height
        val reporter = frameRenderer.reporter
        val textureConfiguration = ScenePlayerImpl.getTextureConfiguration(scenePlayer)
        // The editing serial and edit environment are read from sceneHolder at invoke time rather
        // than at construction, so edits made after this task was created are used.
        val editingSerial = scenePlayer.sceneHolder.editingSerial
        val editEnv = scenePlayer.sceneHolder.editEnv
        val displayFlags = scenePlayer.displayFlags
        val topLevel = ScenePlayerImpl.isTopLevel(scenePlayer)

        // This call sets preview to true and passes no layer, unlike RenderFrameTask.
        scene.renderWithGpu(
            contextHelper,
            offsetX,
            width,
            height,
            targetWidth,
            targetHeight,
            reporter,
            textureConfiguration,
            mediaInfos,
            renderMode,
            selection,
            editingSerial,
            editEnv,
            true,
            isTopLevel = topLevel,
            viewport = viewport,
            targetOverride = null,
            displayFlags = displayFlags,
            preview = true,
            previewState = previewState
        )
    }

}
