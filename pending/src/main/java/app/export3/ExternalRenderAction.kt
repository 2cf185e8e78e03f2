/*
 * Draws one scene frame on the renderer that the executor supplies, with the external exporter
 * called on both sides of the draw. The exporter first gets the request timestamp, then the scene
 * is drawn, and then the exporter takes the renderer's target.
 */
package app.export3

import app.export.ExternalExporter
import app.motion.render.ExternalCompositionRequest
import texture.cache.MediaInfo
import tracing.FrameRenderer

internal class ExternalRenderAction(
        private val renderer: ExternalExporter,
        private val request: ExternalCompositionRequest<SceneExportRequest>,
        private val instruction: SceneExportRequest,
        private val frameNumber: Int,
        private val textures: Map<Long, MediaInfo>
) : (FrameRenderer) -> Unit {

    override fun invoke(frameRenderer: FrameRenderer) {
        renderer.renderFrame(frameRenderer, request.timestamp)
        frameRenderer.drawFrame(instruction, frameNumber, textures)
        renderer.attachTarget(frameRenderer)
    }
}
