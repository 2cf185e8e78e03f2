/*
 * Turns one external composition request into a frame index and a per-track texture map, then
 * queues an ExternalRenderAction on the rendering executor to do the drawing. The request's
 * timestamp picks the frame and the render call's media supplies the textures.
 */
package app.export3

import app.element.trackIdMap
import app.export.ExternalExporter
import app.motion.render.ExternalCompositionRequest
import app.motion.render.ExternalRenderRequest
import app.motion.render.ExternalRenderer
import texture.cache.MediaInfo
import tracing.TraceSession

internal class ExternalFrameCollector(
        private val compositionRequest: ExternalCompositionRequest<SceneExportRequest>,
        private val renderingThreadExecutor: TraceSession,
        private val renderer: ExternalExporter

) : ExternalRenderer<MediaInfo> {

    override suspend fun render(media: ExternalRenderRequest<MediaInfo>): Unit {
        val instruction = compositionRequest.instruction
        var timestamp = compositionRequest.timestamp.nanos

        // Never render past the end of the scene
        val maxCutOffLength = instruction.scene.totalTime * 1000_000L
        // The timestamp is in nanoseconds and totalTime is scaled by a million, so a 10000 ms
        // scene caps it at 10_000_000_000 ns.
        timestamp = timestamp.coerceAtMost(maxCutOffLength)

        // Nanoseconds times frames per hundred seconds, divided down to a frame index
        val frameTimerUnit = 100_000_000_000L

        val frameNumer = instruction.scene.framesPerHundredSeconds
        // Integer division truncates: 2_500_000_000 ns at 3000 frames per hundred seconds gives
        // 2_500_000_000 * 3000 / 100_000_000_000 = frame 75.
        val frameNumber = (timestamp * frameNumer / frameTimerUnit).toInt()
        val textures = trackIdMap(media.media, instruction.scene)

        val action = ExternalRenderAction(
                renderer,
                compositionRequest,
                instruction,
                frameNumber,
                textures)
        renderingThreadExecutor.trace(action)
    }
}
