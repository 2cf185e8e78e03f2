/*
 * Resolves an external device identifier, either the advertising id or the app set id, into a
 * domain id that carries an absolute expiry time. fetchId picks the computation by id type. Each
 * computation switches to the IO dispatcher, calls its injected info lambda and stamps an expiry
 * from currentTimeProvider. A failed attempt becomes an ExternalIdError with code UNKNOWN. No
 * state is kept between calls, so every fetch queries its source again.
 */
package provider.externalid

import ads.identity.ExternalIdSource
import com.dormevan.concierge.domain.entities.Id
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSetIdInfo
import dispatchers.DispatcherProvider
import errors.ExternalIdError
import functional.Either
import functional.runSuspendCatching
import kotlinx.coroutines.withContext
import util.StringDecoder
import cipher.StringCipher

/**
 * The sources are lambdas invoked on every fetch, so callers decide how platform info is obtained
 * and tests can pass fixed info and a fixed clock.
 */
internal class ExternalIdProviderImpl(
    private val getAdvertisingInfo: () -> AdvertisingIdClient.Info,
    private val getAppSetIdInfo: () -> AppSetIdInfo,
    private val currentTimeProvider: () -> Long,
    private val dispatcherProvider: DispatcherProvider,
) : ExternalIdSource {
    /**
     * The when is an expression with no else branch, so it compiles only while these cases cover
     * every IdType.
     */
    override suspend fun fetchId(
        idType: Id.Predefined.External.IdType
    ): Either<ExternalIdError, Id.Predefined.External> =
        when (idType) {
            Id.Predefined.External.IdType.AAID -> computeAAID()
            Id.Predefined.External.IdType.APP_SET_ID -> computeAppSetId()
        }

    /**
     * Expiry is the clock value plus a fixed offset, so a clock of 1_000 yields 33_696_001_000. On
     * failure, result.value becomes the cause of the returned error. On success, the result passes
     * through unchanged.
     */
    private suspend fun computeAppSetId(): Either<ExternalIdError, Id.Predefined.External.AppSetId> =
        withContext(dispatcherProvider.io()) {
            when (
                val result = runSuspendCatching {
                    val info = getAppSetIdInfo()
                    Id.Predefined.External.AppSetId(
                        info.id,
                        // Expires after 390 days
                        currentTimeProvider() + 33_696_000_000L,
                        info.scope,
                    )
                }
            ) {
                is Either.Left ->
                    Either.Left(
                        ExternalIdError(
                            ExternalIdError.ErrorCategory.EXTERNAL_ID_PROVIDER,
                            ExternalIdError.ErrorField.EXTERNAL_ID,
                            ExternalIdError.ErrorCode.UNKNOWN,
                            StringDecoder.decode(
                                80,
                                StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode(124, "") else "" },
                            ),
                            result.value,
                        )
                    )
                is Either.Right -> result
            }
        }

    /**
     * This follows the same flow as computeAppSetId, but the id depends on the limit-ad-tracking
     * flag and no scope is stored. The expiry adds 43_200_000, so a clock of 5_000 gives
     * 43_205_000.
     */
    private suspend fun computeAAID(): Either<ExternalIdError, Id.Predefined.External.AAID> =
        withContext(dispatcherProvider.io()) {
            when (
                val result = runSuspendCatching {
                    val info = getAdvertisingInfo()
                    Id.Predefined.External.AAID(
                        // With limited ad tracking a fixed placeholder id is used instead of the real one
                        if (info.isLimitAdTrackingEnabled) {
                            StringDecoder.decode(
                                151,
                                StringDecoder.seed().let { if (it * 2 % it != 0) StringCipher.decode("", 89) else "" },
                            )
                        } else {
                            // With tracking allowed, a null id throws here inside
                            // runSuspendCatching, whose Left result the branch below wraps in an
                            // ExternalIdError.
                            info.id!!
                        },
                        // Expires after 12 hours
                        currentTimeProvider() + 43_200_000L,
                    )
                }
            ) {
                is Either.Left ->
                    Either.Left(
                        ExternalIdError(
                            ExternalIdError.ErrorCategory.EXTERNAL_ID_PROVIDER,
                            ExternalIdError.ErrorField.EXTERNAL_ID,
                            ExternalIdError.ErrorCode.UNKNOWN,
                            StringCipher.decode(
                                StringCipher.seed().let { if (it * 2 % it != 0) StringCipher.decode("", 19) else "" },
                                6,
                            ),
                            result.value,
                        )
                    )
                is Either.Right -> result
            }
        }

    companion object
}
