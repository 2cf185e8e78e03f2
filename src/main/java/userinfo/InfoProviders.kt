package userinfo

import app.either.InfoProvider
import app.serialization2.PrimitiveMap
import error.Key2
import functional.Either
import functional.runSuspendCatching

/** Fetches the provider's info, a failure handed back as an error. */
suspend fun InfoProvider.fetchEither(): Either<Key2, PrimitiveMap?> =
    when (val result = runSuspendCatching { fetchInfo() }) {
        is Either.Left -> Either.Left(
            Key2(Key2.Severity.WARNING, Key2.Category.ADDITIONAL_INFO, Key2.Domain.ANALYTICS,
                result.error.message, result.error)
        )
        is Either.Right -> result
    }
