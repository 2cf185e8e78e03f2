package app.safecall

import errors.ExternalIdError
import functional.Either
import functional.runSuspendCatching

/**
 * Runs [block] and turns any exception it throws into an [ExternalIdError]
 * carrying the given category and field; a successful result is passed through.
 */
suspend fun <T> runSuspendOrError(
    category: ExternalIdError.ErrorCategory,
    field: ExternalIdError.ErrorField,
    block: suspend () -> T
): Either<ExternalIdError, T> {
    // Any exception becomes a Left whose code is always EXCEPTION; the exception's message, which
    // may be null, is copied, and the exception itself is kept as details. A Right is returned as
    // it came, with no copy.
    return when (val result = runSuspendCatching { block() }) {
        is Either.Left -> Either.Left(
            ExternalIdError(
                category = category,
                field = field,
                code = ExternalIdError.ErrorCode.EXCEPTION,
                message = result.value.message,
                cause = result.value,
            )
        )
        is Either.Right -> result
    }
}

/**
 * Same as [runSuspendOrError] for blocks that produce no value.
 */
suspend fun runSuspendUnitOrError(
    category: ExternalIdError.ErrorCategory,
    field: ExternalIdError.ErrorField,
    block: suspend () -> Unit
): Either<ExternalIdError, Unit> {
    // Same mapping as runSuspendOrError.
    return when (val result = runSuspendCatching { block() }) {
        is Either.Left -> Either.Left(
            ExternalIdError(
                category = category,
                field = field,
                code = ExternalIdError.ErrorCode.EXCEPTION,
                message = result.value.message,
                cause = result.value,
            )
        )
        is Either.Right -> result
    }
}
