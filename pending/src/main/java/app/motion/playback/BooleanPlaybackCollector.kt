/*
 * Receives Boolean values from a flow and switches ThumbnailDecoder between its idle and active
 * playback handlers.
 */
package app.motion.playback

import kotlinx.coroutines.flow.FlowCollector
import app.thumbnail.ThumbnailDecoder

internal object BooleanPlaybackCollector : FlowCollector<Any?> {

    suspend fun setPlayback(idle: Boolean) {
        if (idle) {
            ThumbnailDecoder.onPlaybackIdle()
        } else {
            ThumbnailDecoder.onPlaybackActive()
        }
    }

    override suspend fun emit(o: Any?) {
        // A null or non-Boolean value makes this cast throw.
        setPlayback(o as Boolean)
    }
}
