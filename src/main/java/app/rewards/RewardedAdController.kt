/*
 * Shows a rewarded ad from a suspending call and reports whether the user earned the reward.
 * loadAd launches ShowAdCallback, which suspends in the private showAd until a RewardedAdListener
 * callback resumes its continuation. It resumes with the rewarded flag once the ad is hidden, or
 * with false after a display failure, exhausted load retries or the 15-second timeout. The
 * rewardedAd created by showAd(activity) must already exist, or the result is false at once. The
 * rewarded flag and job are shared by all calls on one instance.
 */
package app.rewards

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import app.export2.EventListener
import text.StringTable
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.pow
import util.RandomUtils

class RewardedAdController(eventLogger: EventListener) : AdEventTracker(eventLogger) {
    private var rewardedAd: MaxRewardedAd? = null
    private var rewarded = false
    private var job: Job? = null

    override fun showAd(activity: Activity) {
        // The instance is created and a load started right away, so a later show request can often
        // display without waiting.
        rewardedAd = MaxRewardedAd.getInstance(RandomUtils.xorChars(10, ""), activity)
        loadAd()
    }
    override fun createEventContext(): AdFormat = AdFormat.REWARDED
    /**
     * Suspends until the show attempt ends, because coroutineScope waits for its launched child;
     * an attempt still running on this instance is cancelled first.
     */
    override suspend fun loadAd(adUnitId: String, callback: (Boolean) -> Unit) {

        coroutineScope {
            job?.cancel()
            job = launch {
                ShowAdCallback(adUnitId, callback).run()
            }
        }
    }

    private suspend fun showAd(placement: String): Boolean {
        // coroutineScope also waits for the timeout and retry coroutines launched inside it, so
        // this returns only after they finish or are cancelled.
        return coroutineScope {
            val ad = rewardedAd ?: return@coroutineScope false
            // Cleared per attempt so a reward from an earlier ad cannot leak into this result.
            rewarded = false
            suspendCancellableCoroutine { continuation ->
                val listener = RewardedAdListener(placement, ad, continuation, this@coroutineScope)
                ad.setListener(listener)
                ad.setRevenueListener(RevenueListener(placement))
                // A ready ad is shown with no timeout; otherwise a load is started and the wait is
                // capped by TimeoutWait.
                if (ad.isReady) {
                    logRewardedAdEvent(ad, placement)
                    ad.showAd()
                } else {
                    loadAd()
                    listener.timeoutJob = launch {
                        TimeoutWait(listener, continuation).run()
                    }
                }
                // If the waiting coroutine is cancelled, the listener is detached so later
                // callbacks do not reach the dropped continuation.
                continuation.invokeOnCancellation(ListenerReset(ad))
            }
        }
    }

    private fun loadAd() {
        logRewardGranted()
        rewardedAd?.loadAd()
    }
    inner class RetryLoadDelay(
        private val listener: RewardedAdListener,
        private val delayMs: Long,
    ) {
        suspend fun run() {
            Log.d(RandomUtils.xorChars(3, ""), "${RandomUtils.xorChars(123, "")}${listener.retryCount}")
            // The reload's outcome comes back through the same listener, which decides whether to
            // retry again.
            delay(delayMs)
            loadAd()
        }
    }

    inner class ShowAdCallback(
        private val adUnitId: String,
        private val callback: (Boolean) -> Unit,
    ) {
        suspend fun run() {
            logPlacementEvent(adUnitId)
            callback(showAd(adUnitId))
        }
    }

    inner class RewardedAdListener(
        private val placement: String,
        private val ad: MaxRewardedAd,
        private val continuation: CancellableContinuation<Boolean>,
        private val scope: CoroutineScope,
    ) : MaxRewardedAdListener {
        // Whether the ad should still be shown as soon as it loads
        var showPending = true
        /**
         * Counts consecutive failed loads in this attempt; reset on a successful load or when
         * retries run out.
         */
        var retryCount = 0
        var timeoutJob: Job? = null

        override fun onAdLoaded(maxAd: MaxAd) {
            Log.d(RandomUtils.xorChars(6, ""), "${RandomUtils.xorChars(1947, "")}$showPending)")
            logAdClick(maxAd, placement)
            // showPending is false after a hide, display failure or timeout, so a load finishing
            // later is kept for the next call instead of shown.
            if (showPending) {
                logAdDisplay(maxAd, placement)
                ad.showAd()
            }
            retryCount = 0
            timeoutJob?.cancel()
        }

        override fun onAdClicked(maxAd: MaxAd) {
        }

        override fun onAdDisplayed(maxAd: MaxAd) {
            logAdRevenue(maxAd, placement)
        }

        override fun onAdHidden(maxAd: MaxAd) {
            Log.d(StringTable.decode("", 109), StringTable.decode("", 4))
            logAdHidden(maxAd, placement)
            // The reload below only preloads for the next call, so it must not trigger a show.
            showPending = false
            loadAd()
            timeoutJob?.cancel()
            // Resumes with what onUserRewarded set during this display, or false if it never
            // fired.
            continuation.resume(rewarded)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            logAdDisplayFailure(error, adUnitId, placement)
            // Delay is 2^retryCount seconds before the increment: 1, 2, 4, 8, 16, then 32 s for
            // six retries; the seventh failure ends the attempt.
            if (retryCount >= 6) {
                retryCount = 0
                timeoutJob?.cancel()
                // Skipped once the caller has already been resumed by a hide, display failure or
                // timeout.
                if (showPending) {
                    continuation.resume(false)
                }
            } else {
                // Exponential backoff: 1s, 2s, 4s, ... before the next load attempt
                val delayMs = 2.0.pow(retryCount).toLong() * 1000L
                retryCount++
                scope.launch {
                    RetryLoadDelay(this@RewardedAdListener, delayMs).run()
                }
            }
        }

        override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
            logAdLoadFailure(maxAd, error, placement)
            showPending = false
            loadAd()
            timeoutJob?.cancel()
            continuation.resume(false)
        }

        @Deprecated("Deprecated")
        override fun onRewardedVideoStarted(maxAd: MaxAd) {
        }

        @Deprecated("Deprecated")
        override fun onRewardedVideoCompleted(maxAd: MaxAd) {
        }

        override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
            Log.d(StringTable.decode("", 66), StringTable.decode("", 2501))
            // Read by onAdHidden when the ad closes.
            rewarded = true
        }
    }

    inner class TimeoutWait(
        private val listener: RewardedAdListener,
        private val continuation: CancellableContinuation<Boolean>,
    ) {
        suspend fun run() {
            // The listener cancels this on load, hide, display failure or exhausted retries, so
            // reaching the end means none came within 15 seconds.
            delay(15000)
            Log.d(StringTable.decode("", 28), StringTable.decode("", 87))
            // Stops a load that finishes after the timeout from showing the ad to a caller that
            // already got false.
            listener.showPending = false
            continuation.resume(false)
        }
    }

    inner class RevenueListener(private val placement: String) :
        MaxAdRevenueListener {
        override fun onAdRevenuePaid(rewardedAd: MaxAd) {
            logAdRevenueDetail(rewardedAd, placement)
        }
    }

    /**
     * Given to invokeOnCancellation, which passes the cancellation cause; the cause is ignored.
     */
    inner class ListenerReset(private val ad: MaxRewardedAd) : (Throwable?) -> Unit {

        override fun invoke(onCancelled: Throwable?) {
            clearListener()
        }

        private fun clearListener() {
            Log.d(StringTable.decode("", 113), StringTable.decode("", 6))
            ad.setListener(null)
        }
    }

    companion object

}
