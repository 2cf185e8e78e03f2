/*
 * Handles each render request by asking the scene player for a still frame at a fixed index. It
 * passes along the composition instruction from a request captured when the bridge was built.
 */
package app.motion.playback

import media.composition.CompositionRequest
import media.composition.RenderRequest
import media.composition.RenderRequestHandler
import render.RenderResult

internal class StateCollectorBridge(
    private val scenePlayer: ScenePlayerImpl,
    private val frame: Int,
    private val composition: CompositionRequest<CardComponents>
) : RenderRequestHandler<RenderResult> {

    override suspend fun handle(request: RenderRequest<out RenderResult>) {
        scenePlayer.requestFrameStatic(
            frame = frame,
            composition.compositionInstruction,
            request = request
        )
    }
}
