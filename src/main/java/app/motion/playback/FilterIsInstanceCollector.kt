/*
 * Passes downstream only values that are Player.FrameState.Created, with any type argument, and
 * drops all others, including null.
 */
package app.motion.playback

import kotlinx.coroutines.flow.FlowCollector
import player.Player

internal class FilterIsInstanceCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(o: Any?) {
        if (o is Player.FrameState.Created<*>) {
            collector.emit(o)
        }
    }
}
