/*
 * Runs coroutines on a dedicated HandlerThread, started on construction, through a dispatcher
 * built on its looper's Handler.
 */
package audio.render

import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher

internal class HandlerThreadScheduler(name: String, priority: Int?) : ThreadScheduler {

    private val thread = if (priority != null) {
        HandlerThread(name, priority)
    } else {
        HandlerThread(name)
    }.apply { start() }

    override val dispatcher: CoroutineDispatcher = Handler(thread.looper).asCoroutineDispatcher(name)

    override fun release() {
        // quitSafely lets messages already due finish before the looper stops.
        thread.quitSafely()
    }
}
