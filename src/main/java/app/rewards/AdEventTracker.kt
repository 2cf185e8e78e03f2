/*
 * Turns AppLovin MAX ad callbacks into AdEvent records and hands each one to the injected
 * EventListener. Subclasses implement loading and showing, then call these protected log methods
 * from their ad callbacks. Each log method first asks the subclass for an AdFormat through
 * createEventContext, then reads identifiers from the MAX object and adds a decoded type label.
 * The listener is the only shared state, and nothing here enforces an order among the log calls.
 */
package app.rewards

import app.export2.AdEvent
import app.export2.EventListener
import android.app.Activity
import com.prinovo.ads.AdLauncher
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import text.StringTable
import util.StringDecoder

/**
 * Base class for ad launchers that reports ad lifecycle events to the event logger.
 */
abstract class AdEventTracker(
    private val eventLogger: EventListener
) {
    companion object {}

    abstract fun showAd(activity: Activity)

    abstract suspend fun loadAd(requestSource: String, onResult: (success: Boolean) -> Unit)

    protected fun logAdDisplay(ad: MaxAd, placement: String) {
        // An AdLauncher.IOException raised while building or sending the event is caught and
        // dropped, so a logging failure never reaches the ad callback that called this.
        try {
            val format = createEventContext()
            // Unlike the other MaxAd loggers, the creative id is passed as-is, with no
            // empty-string default.
            val creativeId = ad.adReviewCreativeId
            val adUnitId = ad.adUnitId
            val adType = StringTable.decode("", 3)
            val network = ad.networkName
            eventLogger.onEvent(AdEvent.AdRequest(format, placement, creativeId, adUnitId, adType, network))
        } catch (e: AdLauncher.IOException) {
        }
    }

    protected fun logInterstitialEvent(ad: MaxInterstitialAd, placement: String) {
        val format = createEventContext()
        val adUnitId = ad.adUnitId
        val adType = StringDecoder.decode(34, "")
        // Only the ad unit id is taken from the interstitial object, so the named arguments fill
        // placement, unit id and mediator, and the other AdRequest fields keep their defaults.
        eventLogger.onEvent(AdEvent.AdRequest(format, placement, unitId = adUnitId, mediator = adType))
    }

    protected fun logRewardedAdEvent(ad: MaxRewardedAd, placement: String) {
        val format = createEventContext()
        val adUnitId = ad.adUnitId
        val adType = StringDecoder.decode(60, "")
        eventLogger.onEvent(AdEvent.AdRequest(format, placement, unitId = adUnitId, mediator = adType))
    }

    protected fun logAdHidden(ad: MaxAd, placement: String) {
        val format = createEventContext()
        val creativeId = ad.adReviewCreativeId ?: ""
        val adUnitId = ad.adUnitId
        val adType = StringDecoder.decode(1443, "")
        val network = ad.networkName
        eventLogger.onEvent(AdEvent.Rewarded(format, placement, creativeId, adUnitId, adType, network, ""))
    }

    protected fun logAdClick(ad: MaxAd, placement: String) {
        val format = createEventContext()
        val creativeId = ad.adReviewCreativeId ?: ""
        val adUnitId = ad.adUnitId
        val adType = StringTable.decode("", 3)
        val network = ad.networkName
        eventLogger.onEvent(AdEvent.FullAdLoad(format, placement, creativeId, adUnitId, adType, network, ""))
    }

    /**
     * Both the error and the unit id may be null, and they are passed on without the empty-string
     * defaults used in logAdLoadFailure.
     */
    protected fun logAdDisplayFailure(adError: MaxError?, adUnitId: String?, placement: String) {
        val format = createEventContext()
        eventLogger.onEvent(AdEvent.AdError(format, placement, adUnitId, adError?.message))
    }

    protected fun logAdRevenue(ad: MaxAd, placement: String) {
        val format = createEventContext()
        val creativeId = ad.adReviewCreativeId ?: ""
        val adUnitId = ad.adUnitId
        val adType = StringDecoder.decode(243, "")
        val network = ad.networkName
        eventLogger.onEvent(AdEvent.Loaded(format, placement, creativeId, adUnitId, adType, network, ""))
    }

    protected fun logAdLoadFailure(ad: MaxAd?, adError: MaxError?, placementName: String) {
        val format = createEventContext()
        // A null ad or error is tolerated because every missing field becomes an empty string, so
        // the AdEventData always carries non-null text.
        val creativeId = ad?.adReviewCreativeId ?: ""
        val adUnitId = ad?.adUnitId ?: ""
        val adType = StringDecoder.decode(34, "")
        val network = ad?.networkName ?: ""
        val errorMessage = adError?.message ?: ""
        eventLogger.onEvent(AdEvent.AdEventData(format, placementName, creativeId, adUnitId, adType, network, "", errorMessage))
    }

    protected fun logAdRevenueDetail(ad: MaxAd, placement: String) {
        val format = createEventContext()
        val creativeId = ad.adReviewCreativeId ?: ""
        val adUnitId = ad.adUnitId ?: ""
        val adType = StringDecoder.decode(28, "")
        val network = ad.networkName ?: ""
        val currency = StringDecoder.decode(12, "")
        // MaxAd revenue is a Double and is narrowed to Float here, so very small or very precise
        // amounts can lose digits.
        val event = AdEvent.AdRevenue(format, placement, creativeId, adUnitId, adType, network, currency, ad.revenue.toFloat())
        eventLogger.onEvent(event)
    }

    protected fun logPlacementEvent(placement: String) {
        val format = createEventContext()
        eventLogger.onEvent(AdEvent.AdImpression(format, placement))
    }

    protected fun logRewardGranted() {
        // This uses the same catch-and-drop as logAdDisplay, and the event carries only the
        // format.
        try {
            val format = createEventContext()
            eventLogger.onEvent(AdEvent.AdStart(format))
        } catch (e: AdLauncher.IOException) {
        }
    }

    /**
     * This is called once at the start of every log method, so each event gets a fresh AdFormat
     * from the subclass.
     */
    protected abstract fun createEventContext(): AdFormat
}
