/*
 * No-argument render task that captures a scene, explicit offsets, a size and a layer, then draws
 * them with Scene.renderWithGpu when invoked. At call time it reads the context helper, texture
 * configuration and top-level flag through ScenePlayerImpl's static accessors. It reads the
 * editing serial and edit environment from the player's sceneHolder. invoke returns Unit after
 * rendering, or null if the imported exception type escapes renderFrame.
 */
package app.motion.playback

import app.timeline2.PreviewState
import com.prinovo.app.motion.player.`FelliniScenePlayer$renderFrame$3$Exception`
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.rendering.RenderMode
import com.prinovo.app.motion.scene.rendering.renderWithGpu
import texture.cache.MediaInfo
import tracing.FrameRenderer
import kotlin.jvm.internal.Lambda

internal class RenderFrameTask(private val scenePlayer: ScenePlayerImpl,
                               private val frameRenderer: FrameRenderer,
                               private val scene: Scene,
                               private val offsetX: Int,
                               private val offsetY: Int,
                               private val size: Int,
                               private val mediaInfos: Map<Long, MediaInfo>,
                               private val renderMode: RenderMode,
                               private val selection: SceneSelection,
                               private val viewport: Rectangle,
                               private val layer: Int,
                               private val previewState: PreviewState) : Lambda<Unit?>(0), () -> Unit? {
    override operator fun invoke(): Unit? {
        return try {
            renderFrame()
            Unit
        } catch (e: `FelliniScenePlayer$renderFrame$3$Exception`) {
            null
        }
    }

    fun renderFrame() {
        val contextHelper = ScenePlayerImpl.getContextHelper(scenePlayer)
        // Only the reporter is taken from the renderer here; the renderer's own width and height
        // are not used.
        val reporter = frameRenderer.getReporter()
        val textureConfiguration = ScenePlayerImpl.getTextureConfiguration(scenePlayer)
        val editingSerial = scenePlayer.sceneHolder.editingSerial
        val editEnv = scenePlayer.sceneHolder.editEnv
        val displayFlags = scenePlayer.displayFlags
        val topLevel = ScenePlayerImpl.isTopLevel(scenePlayer)

        // offsetY and size are each passed twice, filling both the draw-size and target-size slots
        // that RenderFrameAltTask fills with the renderer's dimensions. layer is passed, and
        // preview is left at the callee's default.
        scene.renderWithGpu(
            contextHelper,
            offsetX,
            offsetY,
            size,
            offsetY,
            size,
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
            layer = layer,
            targetOverride = null,
            displayFlags = displayFlags,
            previewState = previewState
        )
    }

}
