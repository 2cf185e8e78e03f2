/*
 * Builds the legal-consent provider by wiring a preference-backed repository, a tracker registry
 * and a set of suspend lambdas into a TosConsentFlow. The read lambdas pull terms and privacy
 * fields from the cached oracle response at the moment they are invoked. The write lambdas send
 * the matching requests to OracleService and turn any NetworkError into a Result2. The flow is
 * returned as the LegalProvider, and it is also registered with the analytics menu when an
 * Analytics instance is supplied.
 */
package legal

import android.content.Context
import app.oracle.AppSettings
import app.oracle.OracleService
import app.oracle.fetchNotNullCachedResponse
import app.oracle.requests.sendDeleteRequest
import app.oracle.requests.sendPrivacyNoticeRequest
import app.oracle.requests.sendStoredEndpointDeleteRequest
import app.oracle.requests.sendTermsOfServiceRequest
import app.proto.AnalyticsLogger
import app.result.Result2
import app.trackers.TrackerRegistry
import app.startup.AnalyticsReporter
import com.dormevan.legal.network.sendLegalVersions
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.OracleResponse
import androidx.datastore.core.DataStore
import functional.Either
import install.Analytics
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import androidx.datastore.preferences.core.Preferences
import preferences.preferencesDataStore
import app.legal.menu.registerLegalItems
import text.StringTable
import util.StringDecoder
import util.common.convertToUtc

/**
 * The store name comes from StringTable at runtime, and every Context shares this one extension
 * property, so all repositories built below read and write the same preferences file.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = StringTable.decode("", 1113))

/**
 * Reads through the cached response on each call instead of keeping a copy, so every lambda below
 * sees the oracle data current when it runs, not when createLegal ran.
 */
private suspend fun requestOracle(appSettings: AppSettings): OracleResponse {
    return appSettings.fetchNotNullCachedResponse()
}

/**
 * Turns the oracle's effective-date text into a LocalDateTime so TosConsentFlow can compare dates.
 */
public fun parseEffectiveDate(effectiveDate: String): LocalDateTime {
    try {
        // The formatter is rebuilt on every call. Only the fallback path is passed through
        // convertToUtc; a successful parse is returned exactly as written in the text.
        return LocalDateTime.parse(effectiveDate, DateTimeFormatter.ofPattern(StringDecoder.decode(-60, "")))
    } catch (e: DateTimeParseException) {
        // Falls back to the current time when the date can't be parsed.
        return LocalDateTime.now().convertToUtc()
    }
}

/**
 * Wires the repository, tracker registry and oracle-backed lambdas into one TosConsentFlow.
 * brimeDex and pico may be null; when brimeDex is null, registration is skipped but the flow is
 * still returned.
 */
@Suppress("LongParameterList")
public fun createLegal(
    context: Context,
    appSettings: AppSettings,
    oracleService: OracleService,
    spiderSense: AnalyticsLogger,
    brimeDex: Analytics?,
    pico: AnalyticsReporter?
): LegalProvider {
    // Backed by the dataStore extension above, so state saved here persists across calls to
    // createLegal.
    val legalRepository = LegalRepositoryImpl(context.dataStore)

    // pico is passed here and again to registerLegalItems, so both receive the same possibly null
    // reporter.
    val trackerRegistry = TrackerRegistry.create(context, pico)

    // The arguments are positional: five terms readers (URL, version, effective date, the user's
    // accepted version, notify flag), four privacy readers, then five request lambdas. Every
    // request lambda drops the success payload and returns Either.Right(Unit). Failures map the
    // same way each time: an HttpError keeps its code plus the optional error code and message,
    // which become null when data is null. IoError and TimeoutError both become Loading,
    // ParseError becomes Idle, and UnexpectedError becomes Cancelled.
    return TosConsentFlow(
        spiderSense,
        legalRepository,
        { requestOracle(appSettings).settings.tosUrl },
        { requestOracle(appSettings).settings.tosVersion },
        { parseEffectiveDate(requestOracle(appSettings).settings.tosEffectiveDate) },
        { requestOracle(appSettings).me.termsOfService.version },
        { requestOracle(appSettings).legalNotifications.toNotifyTermsOfService },
        { requestOracle(appSettings).settings.privacyUrl },
        { requestOracle(appSettings).settings.privacyVersion },
        { requestOracle(appSettings).me.privacyNotice.version },
        { requestOracle(appSettings).legalNotifications.toNotifyPrivacyPolicy },
        { resolver ->
            when (val result = oracleService.sendTermsOfServiceRequest(resolver)) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> Either.Left(
                    when (val error = result.error) {
                        is NetworkError.HttpError -> Result2.HttpError(
                            error.httpCode,
                            error.data?.errorCode,
                            error.data?.message
                        )
                        is NetworkError.IoError -> Result2.Loading
                        is NetworkError.ParseError -> Result2.Idle
                        is NetworkError.TimeoutError -> Result2.Loading
                        is NetworkError.UnexpectedError -> Result2.Cancelled
                    }
                )
            }
        },
        { resolver ->
            when (val result = oracleService.sendPrivacyNoticeRequest(resolver)) {
                // Only the privacy notice request is checked for a null result, and a null result
                // is reported as Cancelled, the same as an unexpected error.
                null -> Either.Left(Result2.Cancelled)
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> Either.Left(
                    when (val error = result.error) {
                        is NetworkError.HttpError -> Result2.HttpError(
                            error.httpCode,
                            error.data?.errorCode,
                            error.data?.message
                        )
                        is NetworkError.IoError -> Result2.Loading
                        is NetworkError.ParseError -> Result2.Idle
                        is NetworkError.TimeoutError -> Result2.Loading
                        is NetworkError.UnexpectedError -> Result2.Cancelled
                    }
                )
            }
        },
        { resolver, date ->
            // The request takes the lambda's arguments in reverse order.
            when (val result = oracleService.sendLegalVersions(date, resolver)) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> Either.Left(
                    when (val error = result.error) {
                        is NetworkError.HttpError -> Result2.HttpError(
                            error.httpCode,
                            error.data?.errorCode,
                            error.data?.message
                        )
                        is NetworkError.IoError -> Result2.Loading
                        is NetworkError.ParseError -> Result2.Idle
                        is NetworkError.TimeoutError -> Result2.Loading
                        is NetworkError.UnexpectedError -> Result2.Cancelled
                    }
                )
            }
        },
        {
            // Takes no resolver or date, so this lambda has no parameters. Its failures go through
            // the same NetworkError-to-Result2 mapping as the other request lambdas.
            when (val result = oracleService.sendDeleteRequest()) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> Either.Left(
                    when (val error = result.error) {
                        is NetworkError.HttpError -> Result2.HttpError(
                            error.httpCode,
                            error.data?.errorCode,
                            error.data?.message
                        )
                        is NetworkError.IoError -> Result2.Loading
                        is NetworkError.ParseError -> Result2.Idle
                        is NetworkError.TimeoutError -> Result2.Loading
                        is NetworkError.UnexpectedError -> Result2.Cancelled
                    }
                )
            }
        },
        {
            // The last request lambda, which is passed just before trackerRegistry. It uses the
            // same error mapping as the others.
            when (val result = oracleService.sendStoredEndpointDeleteRequest()) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> Either.Left(
                    when (val error = result.error) {
                        is NetworkError.HttpError -> Result2.HttpError(
                            error.httpCode,
                            error.data?.errorCode,
                            error.data?.message
                        )
                        is NetworkError.IoError -> Result2.Loading
                        is NetworkError.ParseError -> Result2.Idle
                        is NetworkError.TimeoutError -> Result2.Loading
                        is NetworkError.UnexpectedError -> Result2.Cancelled
                    }
                )
            }
        },
        trackerRegistry
    ).also { tosConsentFlow ->
        brimeDex?.registerLegalItems(context, tosConsentFlow, pico)
    }
}
