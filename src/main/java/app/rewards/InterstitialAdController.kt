/*
 * Drives one MAX interstitial through loading, showing and retrying, and reports the outcome to a
 * caller as a Boolean. The public loadAd cancels any earlier run and launches showAdInternal,
 * whose result goes to onStateChanged. showAdInternal suspends until either a listener callback or
 * a 15-second timer resumes it. A listener class local to each call shares retryAttempts,
 * shouldShow and retryJob with that timer. showAd must run first to create the ad, or
 * showAdInternal returns false at once.
 */
package app.rewards

import app.export2.EventListener
import android.app.Activity
import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.pow

class InterstitialAdController(
    eventLogger: EventListener
) : AdEventTracker(eventLogger) {

    private var loadJob: Job? = null
    private var ad: MaxInterstitialAd? = null
    private val logger = AdFormat.INTERSTITIAL

    override fun showAd(activity: Activity) {
        // Each call replaces any earlier ad object and starts loading it straight away.
        ad = MaxInterstitialAd("", activity)
        loadAd()
    }

    override fun createEventContext(): AdFormat = logger

    private fun loadAd() {
        logRewardGranted()
        ad?.loadAd()
    }

    private suspend fun showAdInternal(placement: String): Boolean = coroutineScope {
        // If no ad has been created yet, the result is false without suspending.
        val currentAd = ad ?: return@coroutineScope false
        suspendCancellableCoroutine { cont ->
            // Per-call state shared with the listener and the timeout job
            var retryAttempts = 0
            // Cleared once the ad is hidden, fails to display or the timer fires, so a later load
            // does not show the ad again.
            var shouldShow = true
            var retryJob: Job? = null

            class AdListener(
                private val currentAd: MaxInterstitialAd,
                private val placement: String,
                private val scope: CoroutineScope,
                private val cont: CancellableContinuation<Boolean>
            ) :
                MaxAdListener {
                override fun onAdLoaded(p0: MaxAd) {
                    Log.d("", "" + shouldShow + ")")
                    logAdClick(p0, placement)
                    if (shouldShow) {
                        logAdDisplay(p0, placement)
                        currentAd.showAd()
                    }
                    // A successful load resets the backoff count and stops the 15-second timer.
                    retryAttempts = 0
                    retryJob?.cancel()
                }

                override fun onAdDisplayed(p0: MaxAd) = logAdDisplay(p0, placement)
                override fun onAdHidden(p0: MaxAd) {
                    Log.d("", "")
                    logAdHidden(p0, placement)
                    shouldShow = false
                    loadAd()
                    retryJob?.cancel()
                    cont.resume(true)
                }
                override fun onAdClicked(p0: MaxAd?) {}

                override fun onAdLoadFailed(p0: String?, p1: MaxError?) {
                    logAdDisplayFailure(p1, p0, placement)
                    // After six retries the call gives up. It sends false only while shouldShow
                    // still holds, so nothing more is sent once the timer has already answered.
                    if (retryAttempts >= MAX_ATTEMPTS2) {
                        retryAttempts = 0
                        retryJob?.cancel()
                        if (shouldShow) cont.resume(false)
                    } else {
                        // Exponential backoff: 1s, 2s, 4s, ...
                        val delayMs = 2.0.pow(retryAttempts.toDouble()).toLong() * 1000
                        retryAttempts++
                        scope.launch {
                            Log.d("", "" + retryAttempts)
                            delay(delayMs)
                            loadAd()
                        }
                    }
                }

                override fun onAdDisplayFailed(p0: MaxAd?, p1: MaxError?) {
                    logAdLoadFailure(p0, p1, placement)
                    shouldShow = false
                    loadAd()
                    retryJob?.cancel()
                    cont.resume(false)
                }
            }

            currentAd.setListener(AdListener(currentAd, placement ,this@coroutineScope,cont))
            currentAd.setRevenueListener(RevenueListener(placement))

            // An ad that has already loaded is shown at once with no timer; otherwise loading
            // starts and the timer bounds the wait.
            if (currentAd.isReady) {
                logInterstitialEvent(currentAd, placement)
                currentAd.showAd()
            } else {
                loadAd()
                retryJob = launch {
                    delay(15000)
                    Log.d("", "")
                    shouldShow = false
                    cont.resume(false)
                    // Cancels the scope's remaining children, including pending backoff retries,
                    // so the scope can finish.
                    this@coroutineScope.coroutineContext.cancelChildren()
                }
            }
            // Detaching the listener on cancellation stops later callbacks from touching this
            // call's state.
            cont.invokeOnCancellation {
                Log.d("", "")
                currentAd.setListener(null)
            }
        }
    }

    private inner class RevenueListener(private val placement: String) : MaxAdRevenueListener {
        override fun onAdRevenuePaid(p0: MaxAd) = logAdRevenueDetail(p0, placement)
    }


    override suspend fun loadAd(
        adUnitId: String, onStateChanged: (Boolean) -> Unit
    ) = coroutineScope {
        // Cancelling the previous job also cancels its suspended showAdInternal, which runs that
        // call's invokeOnCancellation handler.
        loadJob?.cancel()
        loadJob = launch {
            logPlacementEvent(adUnitId)
            onStateChanged(showAdInternal(adUnitId))
        }
    }

    companion object {
        /**
         * Retry limit checked by onAdLoadFailed.
         */
        private const val MAX_ATTEMPTS2 = 6
    }
}
