package render

import app.timeline2.PreviewState
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.rendering.RenderMode
import texture.cache.MediaFrameProvider
import texture.cache.MediaInfo

/**
 * Stand-in for the selection overlay of the GPU scene renderer, which is not rebuilt here: the
 * selection's handles and outlines over the preview are not drawn.
 */
@Suppress("UNUSED_PARAMETER")
fun renderSelectionOverlay(
    scene: Scene, frame: Int, videoTextures: Map<Long, MediaInfo>, mode: RenderMode, selection: SceneSelection,
    viewport: Rectangle, previewState: PreviewState, textureCache: MediaFrameProvider,
) {
}
