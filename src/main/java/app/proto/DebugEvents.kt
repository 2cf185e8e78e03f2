package app.proto

import app.serialization2.PrimitiveMap
import events.DebugEvent

/**
 * Emits a new debug event.
 *
 * @param category the category or categories of the error.
 * @param severity the severity of the message.
 * @param description detailed description of the error that has been encountered.
 * @param errorCode optional error code.
 * @param info additional data that can be sent with the error event.
 */
fun AnalyticsLogger.emit(
    category: List<String>,
    severity: DebugEvent.ErrorCategory = DebugEvent.ErrorCategory.DEFAULT,
    description: String? = null,
    errorCode: String? = null,
    info: PrimitiveMap = PrimitiveMap()
) {
  log(
      DebugEvent(
          category,
          severity,
          description,
          errorCode,
          info))
}
