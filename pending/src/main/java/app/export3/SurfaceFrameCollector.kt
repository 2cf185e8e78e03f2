/*
 * Handles one render request of the surface path. It clamps the request timestamp to the scene
 * length, turns it into a frame index, maps the request's media to track textures and queues a
 * SurfaceRenderAction on the rendering executor. The frame math matches ExternalFrameCollector.
 */
package app.export3

import app.element.trackIdMap
import media.composition.CompositionRequest
import media.composition.RenderRequest
import media.composition.RenderRequestHandler
import texture.cache.MediaInfo
import tracing.TraceSession

internal class SurfaceFrameCollector(
        private val compositionRequest: CompositionRequest<SceneExportRequest>,
        private val renderingThreadExecutor: TraceSession
) : RenderRequestHandler<MediaInfo> {

    override suspend fun handle(media: RenderRequest<MediaInfo>): Unit {
        val instruction = compositionRequest.instruction
        var timestamp = compositionRequest.timestamp.nanos

        // Never render past the end of the scene
        val maxCutOffLength = instruction.scene.totalTime * 1000_000L
        timestamp = timestamp.coerceAtMost(maxCutOffLength)

        // Nanoseconds times frames per hundred seconds, divided down to a frame index
        val frameTimerUnit = 100_000_000_000L

        val frameNumer = instruction.scene.framesPerHundredSeconds
        // For example, 1_000_000_000 ns at 2400 frames per hundred seconds gives 1_000_000_000 *
        // 2400 / 100_000_000_000 = frame 24.
        val frameNumber = (timestamp * frameNumer / frameTimerUnit).toInt()
        val textures = trackIdMap(media.media, instruction.scene)

        // The render request itself is passed on, because the action needs its output surface and
        // buffer timestamp.
        val action = SurfaceRenderAction(
                media,
                compositionRequest,
                instruction,
                frameNumber,
                textures)
        renderingThreadExecutor.trace(action)
    }
}
