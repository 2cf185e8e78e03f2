/*
 * Draws one frame onto the output surface of a render request. An unrotated output is drawn
 * straight to the surface. Any other orientation is first drawn into an offscreen RGBA texture of
 * the output size, then copied onto the surface through a rotation mesh using a 2D texture shader.
 * Both branches end by stamping the frame with the request's buffer timestamp.
 */
package app.export3

import media.composition.CompositionRequest
import media.composition.RenderRequest
import media.format.OutputDimensions.Orientation
import texture.cache.MediaInfo
import texture.cache.SurfaceTarget
import texture.cache.TextureFormat
import texture.cache.TextureParams
import texture.cache.getTex2DShader
import tracing.FrameRenderer
import util.RandomUtils

internal class SurfaceRenderAction(
        private val media: RenderRequest<MediaInfo>,
        private val request: CompositionRequest<SceneExportRequest>,
        private val instruction: SceneExportRequest,
        private val frameNumber: Int,
        private val textures: Map<Long, MediaInfo>
) : (FrameRenderer) -> Unit {
    override fun invoke(frameRenderer: FrameRenderer) {
        // The surface must be the target before either branch draws.
        frameRenderer.setTarget(SurfaceTarget(media.outputSurface))
        if (request.outputDimensions.orientation == Orientation.DEGREE_0) {
            frameRenderer.drawFrame(instruction, frameNumber, textures)
            frameRenderer.setPresentationTime(media.bufferTimestamp)
        } else {
            // Render into an offscreen texture of the output size, then draw it rotated onto the surface
            val fullDim = request.outputDimensions.size
            val fullWidth = fullDim.width
            val fullHeight = fullDim.height
            val fullDesc = TextureParams(fullWidth, fullHeight, TextureFormat.RGBA)
            val fullTarget = frameRenderer.reporter.acquireTexture(fullDesc, RandomUtils.xorChars(79, ""))
            frameRenderer.reporter.releaseTexture(fullTarget)

            // The explicit output size replaces the renderer's own width and height for this draw.
            frameRenderer.drawFrame(instruction, frameNumber, textures, fullWidth, fullHeight)

            frameRenderer.reporter.dispose() // back to the surface target before the texture is sampled
            frameRenderer.reporter.flush()
            frameRenderer.reporter.present()

            // The mesh's texture coordinates turn the image to match the output orientation, while
            // the quad fills the surface.
            val mesh = request.outputDimensions.orientation.getRotationMesh()
            val rotate = frameRenderer.reporter.getTex2DShader()
            rotate.render(mesh, fullTarget, 1f)
            // The offscreen texture is released only after the rotated draw has sampled it.
            fullTarget.release()
            // The presentation time is set after drawing, as in the unrotated branch.
            frameRenderer.setPresentationTime(media.bufferTimestamp)
        }
    }
}
