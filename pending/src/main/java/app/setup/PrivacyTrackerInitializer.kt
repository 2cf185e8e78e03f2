/*
 * Reads the privacy settings and, when they are missing or the privacy library is disabled, simply
 * turns Firebase analytics collection on. Otherwise it forwards two settings lists to the
 * analytics reporter and registers four trackers with the legal provider's registry. Each tracker
 * carries a callback that applies consent changes to its SDK. Failures are mapped to an
 * initialization/privacy AppError and logged through the event listener.
 */
package app.setup

import app.export2.EventListener
import android.content.Context
import apperror.AppError
import com.adjust.sdk.Adjust
import com.applovin.sdk.AppLovinPrivacySettings
import com.dormevan.legal.privacy.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import errorreporting.logError
import errorreporting.toAppError

import functional.Either
import functional.runCatchingEither
import legal.LegalProvider
import app.startup.AnalyticsReporter
import app.settings2.OracleResultHandler
import util.StringDecoder

class PrivacyTrackerInitializer(
    private val context: Context,
    private val eventLogger: EventListener,
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val legal: LegalProvider,
    private val pico: AnalyticsReporter,
    private val firebaseAnalytics: FirebaseAnalytics
) : Initializer {


    override suspend fun syncPrices(): Either<AppError, Unit> = runCatchingEither {
            val settingsJson = getAlightSettingsUseCase.invoke()

            // Without the privacy library, analytics collection stays enabled.
            if (settingsJson == null || !settingsJson.isPrivacyLibraryEnabled()) {
                firebaseAnalytics.setAnalyticsCollectionEnabled(true)
                return@runCatchingEither
            }

            // The reporter is given its settings lists before the PicoProfiling tracker, which
            // wraps that same reporter, is registered.
            pico.exportUIMenuItems(
                settingsJson.getCreatorProgramRewardList()
            )

            pico.exportUIMenuItemsMultishare(
                settingsJson.getProfilingEvents()
            )

            // Starting consent comes from each SDK's current state. Adjust uses whether it is
            // enabled now. AppLovin counts as consenting when no consent was ever recorded, or
            // else uses the stored answer. Firebase is given no starting value here.
            arrayOf(
                Tracker.Adjust(
                    context,
                    Adjust.isEnabled()
                ) { enabled -> Adjust.setEnabled(enabled) },
                Tracker.FirebaseAnalytics(
                    context
                ) { enabled -> setFirebaseConsent(enabled) },
                Tracker.AppLovin(
                    context,
                    (!AppLovinPrivacySettings.isUserConsentSet(
                        context
                    )
                            || AppLovinPrivacySettings.hasUserConsent(context))
                ) { enabled -> setAppLovinConsent(enabled) },
                Tracker.PicoProfiling(
                    context,
                    StringDecoder.decode(5, ""),
                    pico
                )
            ).forEach { tracker ->
                legal.trackerRegistry().registerTracker(tracker)
            }

        }
        .toAppError(AppError.Category.INITIALIZATION, AppError.Domain.PRIVACY)
        .logError(eventLogger)

    /**
     * Called by the Firebase tracker, so consent maps directly to collection on or off.
     */
    private fun setFirebaseConsent(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    /**
     * Called by the AppLovin tracker; the answer is stored in AppLovin's privacy settings for this
     * context.
     */
    private fun setAppLovinConsent(enabled: Boolean) {
        AppLovinPrivacySettings.setHasUserConsent(enabled, context)
    }
}
