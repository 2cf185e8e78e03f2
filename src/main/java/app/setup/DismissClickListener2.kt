package app.setup

import app.export2.EventListener
import android.content.Context
import app.wellafen.Benefit
import app.bootstrap.theirs.TheirsProvider
import app.bundle.labelled
import app.bundle.toTextList
import app.either.InfoProvider
import app.errors.AppError
import app.errors.reporting.report
import app.errors.reporting.toAppError

import app.logging2.ContextUtils
import app.oracle.AppSettings
import app.oracle.fetchCachedResponse
import app.proto.AnalyticsLogger
import app.brimedex.Concierge
import app.serialization2.PrimitiveMap
import app.settings2.OracleResultHandler
import app.signin.providerNames
import app.startup.AnalyticsReporter
import app.version.SupportLegalSource
import com.prinovo.account.AccountState
import com.applovin.sdk.AppLovinSdk
import com.dormevan.concierge.domain.entities.Id
import com.google.firebase.auth.FirebaseAuth
import functional.Either
import kotlin.time.Duration.Companion.seconds
import text.StringTable
import util.StringDecoder

class DismissClickListener2(
    private val eventLogger: EventListener,
    private val context: Context,
    private val oracleResponseStore: AppSettings,
    private val spiderSense: AnalyticsLogger,
    private val pico: AnalyticsReporter,
    private val concierge: Concierge,
    private val theirs: TheirsProvider,
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val getMonorepoLibUseCase: SupportLegalSource
) : Initializer {

    /**
     * Runs setup in a fixed order: it sets the AppLovin user id and registers both info providers
     * first, then applies any cached oracle response at once so handling and the ready mark do not
     * wait for the network, and only then refreshes. A refreshed response is handled and marked
     * ready again, even if a cached one was already applied. If the refresh fails, the result is a
     * CRITICAL SETUP error that goes to the event logger, even when a cached response was applied.
     */
    override suspend fun syncPrices(): Either<AppError, Unit> {
        updateAppLovinUserId()
        registerSpiderSenseInfoProvider()
        registerUserInfoProvider()

        // Set only when a cached response exists and was applied, and it picks the retry budget
        // below.
        var useCache = false

        val cachedOracleResponse = oracleResponseStore.fetchCachedResponse()
        if (cachedOracleResponse != null) {
            getAlightSettingsUseCase.handleResponse(cachedOracleResponse)
            getMonorepoLibUseCase.markReady()
            useCache = true
        }

        // A cached response allows a single, shorter attempt to refresh it
        val maxAttempts = if (useCache) 1 else 5
        // Example: with a cache, retrySetup gets 1 attempt and a 5 second timeout; without one, it
        // gets 5 attempts and a 10 second timeout.
        val timeOut = if (useCache) 5.seconds else 10.seconds

        // A Left from retrySetup passes through unchanged; only a Right is handled and turned into
        // Either.Right(Unit).
        val oracleResult = when (
            val response = oracleResponseStore.retrySetup(numRetries = maxAttempts, timeout = timeOut)
        ) {
            is Either.Left -> response
            is Either.Right -> {
                getAlightSettingsUseCase.handleResponse(response.value)
                getMonorepoLibUseCase.markReady()
                Either.Right(Unit)
            }
        }

        // A Left error is wrapped in an IllegalStateException whose message is the error's
        // toString(), so toAppError gets a Throwable whatever the error type.
        return when (oracleResult) {
            is Either.Left -> Either.Left(IllegalStateException(oracleResult.error.toString()))
            is Either.Right -> oracleResult
        }
            .toAppError(AppError.Severity.CRITICAL, AppError.Category.SETUP)
            .report(eventLogger = eventLogger)
    }

    private suspend fun updateAppLovinUserId() {
        // Failing to get the id is ignored, so setup goes on and AppLovin keeps whatever
        // identifier it had before.
        when (val result = concierge.getInternalId(Id.Predefined.Internal.IdType.BACKUP_PERSISTENT_ID)) {
            is Either.Left -> {}
            is Either.Right -> {
                AppLovinSdk.getInstance(context)
                    .setUserIdentifier(result.value.value)
            }
        }
    }

    private fun registerSpiderSenseInfoProvider() {
        // The lambda builds a new map on every call, so it reflects the Firebase user signed in at
        // that moment; with no signed-in user the map stays empty.
        spiderSense.setInfoProvider {
            PrimitiveMap().apply {
                FirebaseAuth.getInstance().currentUser?.also { user ->
                    putList(
                        StringTable.decode(
                            StringTable.seed().let { seed -> if (seed * 2 % seed != 0) StringTable.decode("", 12) else "" },
                            3
                        ),
                        user.providerData.providerNames().toTextList()
                    )
                }
            }
        }
    }

    private fun registerUserInfoProvider() {
        pico.addAdditionalInfoProvider(object : InfoProvider {
            // Builds a new map on each fetch, so the user and the permission states are read at
            // fetch time.
            override suspend fun fetchInfo(): PrimitiveMap =
                PrimitiveMap().apply {

                    // With no signed-in user, the uid entry is an empty string and the provider
                    // list is empty, but the permission and benefit entries are still written.
                    val user = FirebaseAuth.getInstance().currentUser
                    // Both permission checks are run before any entry is written, and their
                    // labelled values are stored as strings below.
                    val hasReadStoragePermission = ContextUtils.hasReadStoragePermission(context).labelled
                    val hasWriteStoragePermission = ContextUtils.hasWriteStoragePermission(context).labelled

                    putString(
                        StringDecoder.decode(
                            6,
                            StringDecoder.seed().let { seed -> if (seed * 2 % seed == 0) "" else StringDecoder.decode(95, "") }
                        ),
                        (user?.uid.orEmpty())
                    )
                    putList(
                        StringDecoder.decode(
                            6,
                            StringDecoder.seed().let { seed -> if (seed * 4 % seed == 0) "" else StringDecoder.decode(21, "") }
                        ),
                        (user?.providerData?.providerNames()).orEmpty().toTextList()
                    )
                    putString(
                        StringDecoder.decode(
                            1155,
                            StringDecoder.seed().let { seed -> if (seed * 5 % seed != 0) StringDecoder.decode(113, "") else "" }
                        ),
                        hasReadStoragePermission
                    )
                    putString(
                        StringDecoder.decode(
                            -90,
                            StringDecoder.seed().let { seed -> if (seed * 2 % seed != 0) StringTable.decode("", 25) else "" }
                        ),
                        hasWriteStoragePermission
                    )

                    // Benefits
                    putBoolean(
                        StringDecoder.decode(
                            40,
                            StringDecoder.seed().let { seed -> if (seed * 3 % seed != 0) StringTable.decode("", 33) else "" }
                        ),
                        AccountState.default.activeBenefits.containsAll(Benefit.required)
                    )
                    // The same check against Benefit.optional: all of those benefits must be
                    // active, not just one of them.
                    putBoolean(
                        StringDecoder.decode(
                            1175,
                            StringDecoder.seed().let { seed -> if (seed * 3 % seed != 0) StringTable.decode("", 113) else "" }
                        ),
                        AccountState.default.activeBenefits.containsAll(Benefit.optional)
                    )

                }
        })
    }

    companion object
}
