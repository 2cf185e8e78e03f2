/*
 * Starts a coroutine that first waits and then runs the block; cancelling the returned Job during
 * the wait skips the block.
 */
package app.motion.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Launches [block] in this scope after [delayMillis]. */
internal fun CoroutineScope.launchDelayed(delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        delay(delayMillis)
        block()
    }
