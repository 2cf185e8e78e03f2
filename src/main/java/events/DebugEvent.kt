package events

import app.serialization2.PrimitiveMap

/**
 * One debug event: the categories that place it, how severe it is, what happened and the data
 * that goes with it.
 */
data class DebugEvent(
    val categories: List<String>,
    val category: ErrorCategory = ErrorCategory.DEFAULT,
    val description: String? = null,
    val errorCode: String? = null,
    val info: PrimitiveMap = PrimitiveMap(),
) {
    enum class ErrorCategory {
        DEBUG,
        INFO,
        WARNING,
        ERROR;

        companion object {
            val DEFAULT: ErrorCategory = INFO
        }
    }
}
