/*
 * Turns each Created frame state into a Boolean from PlaybackStates.isPlaying on its playback
 * state, then emits that Boolean downstream.
 */
package app.motion.playback

import player.FrameState
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<FrameState.Active.Created> {
    override suspend fun emit(value: FrameState.Active.Created) {
        val playbackState = value.playbackState
        downstream.emit(PlaybackStates.isPlaying(playbackState))
    }

}
