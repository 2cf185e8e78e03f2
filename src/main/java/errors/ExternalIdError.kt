package errors

import app.serialization2.PrimitiveMap

/** An error met while computing or storing the device's internal and external ids. */
data class ExternalIdError(
    val category: ErrorCategory,
    val field: ErrorField,
    val code: ErrorCode,
    val message: String? = null,
    val cause: Throwable? = null,
) {
    /** The error's parts as log parameters. */
    fun toPrimitiveMap(): PrimitiveMap = PrimitiveMap().apply {
        putString("category", category.name)
        putString("field", field.name)
        putString("code", code.name)
        message?.let { putString("message", it) }
        cause?.let { putString("cause", it.toString()) }
    }

    /** The error as an exception to throw, with its message and cause. */
    fun toException(): Exception = Exception(message, cause)

    enum class ErrorCategory { ID_PROVIDER, EXTERNAL_ID_PROVIDER, STORAGE, INTERNAL }

    enum class ErrorField { ID, INTERNAL_ID, EXTERNAL_ID }

    enum class ErrorCode { UNKNOWN, EXCEPTION, COMPUTATION_FAILED, INCONSISTENT_STATE, NOT_FOUND, UNSUPPORTED }
}
