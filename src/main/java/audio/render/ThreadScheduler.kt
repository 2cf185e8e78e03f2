/*
 * A releasable scheduler exposing the coroutine dispatcher its work runs on.
 */
package audio.render

import app.imaging.Releasable2
import kotlinx.coroutines.CoroutineDispatcher

internal interface ThreadScheduler : Releasable2 {

    val dispatcher: CoroutineDispatcher
}
