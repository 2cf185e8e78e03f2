/*
 * Implements the legal-consent provider by handing each request to injected suspend callbacks, so
 * version and URL values are read fresh at every call and accept or clear actions go to handler
 * lambdas that return Either results. The privacy notice lookup pairs its version and URL into an
 * AppVersion. Clearing ToS history first needs a successful repository reset. The combined accept
 * step logs any failure before returning it. No state is held beyond the injected dependencies and
 * a prefixed logger.
 */
package legal

import events.DebugEvent
import app.logging.prefix.withPrefixCategory
import app.proto.AnalyticsLogger
import app.proto.emit
import app.result.AppVersion
import app.result.Result2
import app.trackers.TrackerRegistry
import codec.StringCodec
import com.dormevan.legal.LegalImpl
import functional.Either
import java.time.LocalDateTime
import util.StringDecoder

internal class TosConsentFlow(
    spiderSense: AnalyticsLogger,
    private val repository: LegalReset,
    private val tosUrlProvider: suspend () -> String,
    private val tosVersionProvider: suspend () -> String,
    @Suppress("UNUSED") private val tosEffectiveDateProvider: suspend () -> LocalDateTime,
    @Suppress("UNUSED") private val lastAcceptedTosVersionProvider: suspend () -> String?,
    @Suppress("UNUSED") private val shouldNotifyTermsOfServiceProvider: suspend () -> Boolean,
    private val pnUrlProvider: suspend () -> String,
    private val pnVersionProvider: suspend () -> String,
    @Suppress("UNUSED") private val lastAcknowledgedPnVersionProvider: suspend () -> String?,
    @Suppress("UNUSED") private val shouldNotifyPrivacyPolicyProvider: suspend () -> Boolean,
    private val handleTosAccepted: suspend (version: String) -> Either<Result2, Unit>,
    private val handlePrivacyNoticeAccepted: suspend (version: String) -> Either<Result2, Unit>,
    private val handleAcknowledgePrivacyNoticeAndAcceptToS: suspend (
        tosVersion: String,
        ppVersion: String
    ) -> Either<Result2, Unit>,
    private val handleClearToSHistory: suspend () -> Either<Result2, Unit>,
    private val handleClearPPHistory: suspend () -> Either<Result2, Unit>,
    private val trackerRegistry: TrackerRegistry,
) : LegalProvider {

    /**
     * Derived once per instance, and only the combined accept path writes to it.
     */
    private val logger = spiderSense.withPrefixCategory(StringDecoder.decode("", -60))

    override suspend fun privacyPolicy(): AppVersion {
        return AppVersion(
            version = pnVersionProvider.invoke(),
            url = pnUrlProvider.invoke(),
        )
    }

    override fun trackerRegistry(): TrackerRegistry {
        return trackerRegistry
    }

    /**
     * A null result means the handler threw LegalImpl.IOException, which differs from a Left that
     * the handler returns itself; any other exception still propagates.
     */
    override suspend fun clearPrivacyPolicyHistory(): Either<Result2, Unit>? =
        try {
            handleClearPPHistory.invoke()
        } catch (e: LegalImpl.IOException) {
            null
        }

    /**
     * Any Left from reset is collapsed to Result2.Offline, so the repository's own error is
     * dropped; on Right the clear handler's result is returned as is.
     */
    override suspend fun clearTosHistoryIfAccepted(): Either<Result2, Unit> {
        // A failing repository call stops here without clearing the history.
        when (repository.reset()) {
            is Either.Left -> return Either.Left(Result2.Offline)
            is Either.Right -> Unit
        }
        return handleClearToSHistory.invoke()
    }

    override suspend fun acknowledgePrivacyNoticeAndAcceptTos(): Either<Result2, Unit> {
        // The ToS version is read before the privacy notice version, and both go to the handler in
        // one call.
        val tosVersion = tosVersionProvider.invoke()
        val pnVersion = pnVersionProvider.invoke()
        val result = handleAcknowledgePrivacyNoticeAndAcceptToS.invoke(tosVersion, pnVersion)
        // Failures are logged and handed back to the caller unchanged.
        if (result is Either.Left) {
            logger.emit(
                listOf(StringCodec.decode(33, ""), StringCodec.decode(5, "")),
                DebugEvent.ErrorCategory.ERROR,
                StringCodec.decode(-113, ""),
                info = result.error.toParams(),
            )
        }
        return result
    }

}
