/*
 * Forwards only values that are FrameState.Active.Created to the downstream collector. All other
 * values, including null, are dropped.
 */
package app.motion.playback

import player.FrameState
import kotlinx.coroutines.flow.FlowCollector

class TypeFilterCollector(private val downstream: FlowCollector<FrameState.Active.Created>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FrameState.Active.Created) {
            downstream.emit(value)
        }
    }

}
