/*
 * Suspend action that runs blocks against a FrameRenderer, returns each block's result, and
 * exposes metrics.
 */
package tracing

import app.coroutines.SuspendAction
import texture.cache.Surface2

interface TraceSession : SuspendAction {
  override suspend fun run()
  suspend fun <R> trace(block: (FrameRenderer) -> R): R
  val metrics: Surface2
}
