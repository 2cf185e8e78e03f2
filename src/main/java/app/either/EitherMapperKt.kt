/*
 * Fetches info from an InfoProvider and turns a captured failure into a Key2 warning, returning
 * the resulting Either, or null if a ParseException is thrown while mapping.
 */
package app.either

import app.serialization2.PrimitiveMap
import com.dormevan.pico.domain.entities.additionalInfo.user.UserAdditionalInfoProviderKt.ParseException
import error.Key2
import functional.Either
import functional.runSuspendCatching

suspend fun fetchEither(infoProvider: InfoProvider): Either<Key2, PrimitiveMap?>? = mapThrowable(runSuspendCatching { infoProvider.fetchInfo() })

// Turns a caught throwable into an error carrying its message and cause; successes pass through.
@Suppress("UNCHECKED_CAST")
private fun <V> mapThrowable(either: Either<Throwable, V>): Either<Key2, V>? = try {
    // A Left becomes a WARNING Key2 that carries the throwable's message, which may be null, and
    // the throwable itself. A Right is cast as-is, since it holds no error value.
    when (either) {
        is Either.Left -> Either.Left(
            Key2(
                Key2.Severity.WARNING,
                Key2.Category.ADDITIONAL_INFO,
                Key2.Domain.ANALYTICS,
                either.error.message,
                either.error
            )
        )
        is Either.Right -> either as Either<Key2, V>
    }
} catch (e : ParseException){
    // Callers must handle this null as a third outcome, separate from Left and Right.
    null
}
