/*
 * Suspends for 500 milliseconds, then invokes the completion callback if it is non-null.
 */
package app.motion.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.runWith(onComplete: (() -> Unit)?) {
    delay(500L)
    // call callback
    onComplete?.invoke()
}
