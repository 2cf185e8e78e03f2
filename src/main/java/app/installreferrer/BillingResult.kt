/*
 * Reports the app's install referrer once. trackInstallReferrer reads a stored boolean flag, asks
 * InstallReferrerFetcher for the referrer, and on success sends its data as a bundle through the
 * AnalyticsReporter, then sets the flag so later calls do nothing. On failure it turns the
 * ReferrerResult error into a DebugEvent for the AnalyticsLogger and leaves the flag unset, so the
 * next call fetches again. Both analytics objects come from providers that are only called when an
 * event is about to be sent.
 */
package app.installreferrer

import android.content.Context
import android.content.SharedPreferences
import app.additionalinfo.trackActionEvent
import events.DebugEvent
import app.proto.AnalyticsLogger
import app.startup.AnalyticsReporter
import com.dormevan.theirs.installreferrer.`TrackInstallReferrerDataUseCase$ParseException`
import functional.Either
import util.StringDecoder
import cipher.TextCipher

/**
 * The two providers are lambdas rather than instances, so neither analytics object is requested at
 * construction, only at the moment of reporting or logging.
 */
class BillingResult(
    private val dataSource: InstallReferrerFetcher,
    private val preferences: SharedPreferences,
    private val picoProvider: () -> AnalyticsReporter,
    private val spiderSenseProvider: () -> AnalyticsLogger,
) {
    companion object Factory {
        /**
         * Builds an instance whose fetcher uses the given context and whose flag is kept in a
         * private SharedPreferences file named by a TextCipher.decode call.
         */
        fun create(
            context: Context,
            picoProvider: () -> AnalyticsReporter,
            spiderSenseProvider: () -> AnalyticsLogger,
        ): BillingResult {
            return BillingResult(
                dataSource = InstallReferrerFetcher(context),
                preferences = context.getSharedPreferences(
                    TextCipher.decode(4, TextCipher.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 124) else "" }),
                    Context.MODE_PRIVATE
                ),
                picoProvider = picoProvider,
                spiderSenseProvider = spiderSenseProvider,
            )
        }
    }

    /**
     * Calls the provider on every use; if it throws the ParseException type, this returns null and
     * the caller's ?. call skips the report.
     */
    private fun getPico(): AnalyticsReporter? = @Suppress("unused", "UNUSED_VARIABLE") try {
        picoProvider()
    } catch (e: `TrackInstallReferrerDataUseCase$ParseException`) {
        null
    }

    /**
     * Calls the logger provider on every use and maps the ParseException type to null, like
     * getPico.
     */
    private fun getSpiderSense(): AnalyticsLogger? = @Suppress("unused", "UNUSED_VARIABLE") try {
        spiderSenseProvider()
    } catch (e: `TrackInstallReferrerDataUseCase$ParseException`) {
        null
    }

    // Text for a referrer response code, used in the logged event.
    private fun describeResponseCode(responseCode: Int): String = when (responseCode) {
        -1 -> StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) StringDecoder.decode("", 36) else "" }, 69)
        // Codes -1 through 4 each map to a fixed decoded text; any other code gets a decoded
        // prefix followed by the number and ')', so 7 yields the prefix then "7)".
        0 -> StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringDecoder.decode("", 104) }, 39)
        1 -> StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it != 0) TextCipher.decode(38, "") else "" }, 663)
        2 -> StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode("", 106) else "" }, -41)
        3 -> StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) TextCipher.decode(29, "") else "" }, 437)
        4 -> StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it == 0) "" else TextCipher.decode(95, "") }, 14)
        else -> StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 4) }, 64) +
            responseCode + ')'
    }

    /**
     * The flag read below defaults to false, so on a fresh preferences file the referrer is
     * fetched; once it is true this method returns without doing anything.
     */
    suspend fun trackInstallReferrer() {
        if (!preferences.getBoolean(StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode("", 76) else "" }, 106), false)) {
            // Either.Right carries the referrer data; Either.Left carries a ReferrerResult telling
            // why none was obtained.
            when (val result = dataSource.fetchReferrer()) {
                is Either.Right -> {
                    val referrerData = result.value
                    // The event payload is referrerData.toBundle(); with no reporter available the
                    // event is skipped.
                    getPico()?.trackActionEvent(
                        StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it == 0) "" else TextCipher.decode(40, "") }, 4),
                        referrerData.toBundle()
                    )
                    // The flag is written after the report call and is set even when getPico()
                    // returned null; apply() saves it asynchronously. This key must decode to the
                    // same key as the check at the top for the run-once rule to hold.
                    preferences.edit().putBoolean(StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it == 0) "" else TextCipher.decode(25, "") }, 44), true).apply()
                }
                is Either.Left -> {
                    (when (val referrerError = result.error) {
                        is ReferrerResult.ResponseError ->
                            DebugEvent(
                                listOf(
                                    TextCipher.decode(5, TextCipher.seed().let { if (it * 2 % it == 0) "" else TextCipher.decode(104, "") }),
                                    TextCipher.decode(-30, TextCipher.seed().let { if (it * 5 % it != 0) StringDecoder.decode("", 120) else "" }),
                                ),
                                DebugEvent.ErrorCategory.ERROR,
                                TextCipher.decode(5, TextCipher.seed().let { if (it * 5 % it != 0) StringDecoder.decode("", 36) else "" })
                                    + describeResponseCode(referrerError.responseCode) + '.',
                                describeResponseCode(referrerError.responseCode),
                            )
                        // Pending and Unavailable are logged as WARNING with fixed texts, whereas
                        // a ResponseError above is logged as ERROR with the code description in
                        // both its message and its last field.
                        ReferrerResult.Pending ->
                            DebugEvent(
                                listOf(
                                    StringDecoder.decode(StringDecoder.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode("", 102) }, -21),
                                    StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode("", 125) }, 273),
                                ),
                                DebugEvent.ErrorCategory.WARNING,
                                StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it != 0) StringDecoder.decode("", 22) else "" }, 6),
                            )
                        ReferrerResult.Unavailable ->
                            try {
                                // Building this event is wrapped so that the ParseException type
                                // yields null instead of leaving the method.
                                DebugEvent(
                                    listOf(
                                        StringDecoder.decode(StringDecoder.seed().let { if (it * 2 % it != 0) TextCipher.decode(24, "") else "" }, 110),
                                        StringDecoder.decode(StringDecoder.seed().let { if (it * 5 % it == 0) "" else TextCipher.decode(44, "") }, 2135),
                                    ),
                                    DebugEvent.ErrorCategory.WARNING,
                                    StringDecoder.decode(StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode("", 103) }, 7),
                                )
                            } catch (e: `TrackInstallReferrerDataUseCase$ParseException`) {
                                // A null event reaches ?.let, so nothing is logged for it.
                                null
                            }
                    })?.let { getSpiderSense()!!.log(it) }
                }
            }
        }
    }
}
