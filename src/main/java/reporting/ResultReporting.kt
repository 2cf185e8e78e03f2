package reporting

import app.export2.AdEvent
import app.export2.EventListener
import errors.Result2
import functional.Either

/**
 * Turns the outcome of a step into an [Either]: a failure becomes a [Result2] with the given
 * [code] and [category] (and [severity], [source], [description]); a success keeps its value.
 */
fun <T> Result<T>.mapFailure(
    code: Result2.Code,
    category: Result2.Category,
    severity: Result2.ErrorSeverity = Result2.ErrorSeverity.ERROR,
    source: Result2.Source = Result2.Source.LOCAL,
    description: String? = null,
): Either<Result2, T> = fold(
    onSuccess = { Either.Right(it) },
    onFailure = { Either.Left(Result2(it, code, category, severity, source, description)) },
)

/** Reports a failure to [eventLogger] as [AdEvent.Failed]; the outcome is handed on unchanged. */
fun <T> Either<Result2, T>.logFailure(eventLogger: EventListener): Either<Result2, T> {
    if (this is Either.Left) error.reportFailure(eventLogger)
    return this
}

/** Reports this error to [eventLogger] as [AdEvent.Failed]. */
fun Result2.reportFailure(eventLogger: EventListener) = eventLogger.onEvent(AdEvent.Failed(this))

/** As [mapFailure] for an outcome caught as an [Either]. */
fun <T> Either<Throwable, T>.mapFailure(
    code: Result2.Code,
    category: Result2.Category,
    severity: Result2.ErrorSeverity = Result2.ErrorSeverity.ERROR,
    source: Result2.Source = Result2.Source.LOCAL,
    description: String? = null,
): Either<Result2, T> = when (this) {
    is Either.Left -> Either.Left(Result2(error, code, category, severity, source, description))
    is Either.Right -> this
}
