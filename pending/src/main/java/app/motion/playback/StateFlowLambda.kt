/*
 * Collects the playback controller's state and keeps only created frame states. These pass through
 * TimeMappingFlow, consecutive equal values are dropped, and each remaining value goes to
 * FrameListenerNotifier.
 */
package app.motion.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class StateFlowLambda(
    private val scenePlayer: ScenePlayerImpl
) {

    suspend fun runSuspend(scope: CoroutineScope) {
        val state = scenePlayer.getPlaybackController().state
        val mapped = MappedFlow(state)
        val timed = TimeMappingFlow(mapped)
        val flow = timed.distinctUntilChanged()
        flow.collect(FrameListenerNotifier(scenePlayer))
    }
}
