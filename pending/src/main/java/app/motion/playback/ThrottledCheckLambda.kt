package app.motion.playback

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import player.Player

internal class ThrottledCheckLambda(
    private val collector: FlowCollector<Boolean>,
    private val pendingState: Player.FrameState.Created<CardComponents>
) {

    // Emits false at once while playing; otherwise emits true after one second.
    suspend fun invokeSuspend() {
        if (pendingState.playbackState.isPlaying()) {
            collector.emit(false)
        } else {
            delay(1000L)
            collector.emit(true)
        }
    }
}
