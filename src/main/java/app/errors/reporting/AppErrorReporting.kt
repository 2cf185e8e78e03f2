package app.errors.reporting

import app.errors.AppError
import app.export2.EventListener
import functional.Either
import reporting.reportFailure

/** A failure becomes an [AppError] of the given [severity] and [category]; a success keeps its value. */
fun <T> Either<Throwable, T>.toAppError(severity: AppError.Severity, category: AppError.Category): Either<AppError, T> =
    when (this) {
        is Either.Left -> Either.Left(AppError(error, severity, category))
        is Either.Right -> this
    }

/** Reports a failure to [eventLogger] as a failed step; the outcome is handed on unchanged. */
fun <T> Either<AppError, T>.report(eventLogger: EventListener): Either<AppError, T> {
    if (this is Either.Left) error.reportFailure(eventLogger)
    return this
}
