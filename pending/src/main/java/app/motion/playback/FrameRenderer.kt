/*
 * Draws one frame of a scene snapshot onto the output surface of a render request when invoked
 * with a render context.
 */
package app.motion.playback

import media.composition.RenderRequest
import texture.cache.MediaInfo
import texture.cache.NullGeometry
import texture.cache.SurfaceTarget
import tracing.RenderContext

private class FrameRenderer(private val request: RenderRequest<MediaInfo>,
                            private val player: ScenePlayerImpl,
                            private val frame: Int,
                            private val snapshot: SceneSnapshot,
                            private val mediaMap: Map<Long, MediaInfo>)
    : (RenderContext) -> Unit {

    override fun invoke(context: RenderContext) {
        try {
            context.setTarget(SurfaceTarget(request.outputSurface))
        } catch (iae: IllegalArgumentException) {
            context.setTarget(NullGeometry)
            return
        }

        // with(player) lets renderFrameStatic resolve as the player's extension on the context.
        with(player) {
            context.renderFrameStatic(frame, snapshot, mediaMap)
        }
    }

}
