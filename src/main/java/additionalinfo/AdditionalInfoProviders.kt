package additionalinfo

import com.dormevan.pico.domain.entities.additionalInfo.pico.AdditionalInfoProvider
import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo
import error.Key2
import functional.Either
import functional.runSuspendCatching

/** Collects the additional info, a failure of any of its loaders handed back as an error. */
suspend fun AdditionalInfoProvider.fetchAdditionalInfoEither(): Either<Key2, EventAdditionalInfo> =
    when (val result = runSuspendCatching { collectInfo() }) {
        is Either.Left -> Either.Left(
            Key2(Key2.Severity.ERROR, Key2.Category.ADDITIONAL_INFO, Key2.Domain.ANALYTICS,
                result.error.message, result.error)
        )
        is Either.Right -> result
    }
