/*
 * Gets a TraceSession by starting a looper thread through the shared default HandlerThreadFactory.
 */
package tracing

import android.content.Context
import threading.HandlerThreadFactory

fun createTracer(
  context: Context,
  tag: String,
  recordable: Boolean
): TraceSession {
  return HandlerThreadFactory.defaultInstance.startLooperThread(context, tag, recordable)
}
