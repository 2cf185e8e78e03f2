package errors

/** An error met while computing or storing the device's internal and external ids. */
data class ExternalIdError(
    val category: ErrorCategory,
    val field: ErrorField,
    val code: ErrorCode,
    val message: String? = null,
    val cause: Throwable? = null,
) {
    enum class ErrorCategory { ID_PROVIDER, EXTERNAL_ID_PROVIDER, STORAGE, INTERNAL }

    enum class ErrorField { ID, INTERNAL_ID, EXTERNAL_ID }

    enum class ErrorCode { UNKNOWN, EXCEPTION, COMPUTATION_FAILED, INCONSISTENT_STATE, NOT_FOUND, UNSUPPORTED }
}
