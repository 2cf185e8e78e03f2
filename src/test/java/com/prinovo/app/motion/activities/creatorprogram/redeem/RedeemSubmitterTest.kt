/*
 * Checks that RedeemSubmitter.redeem, run where the server can't be reached, returns
 * RedeemResultError and sends exactly one event, an AdEvent.ErrorParams, to its listener. The
 * listener only collects events into a list so that the test can inspect them once the redeem
 * ends.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem

import android.os.Looper
import app.export2.AdEvent
import app.export2.EventListener
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.AmazonRegion
import util.Campaign
import util.Reward

/** Redeeming tokens while the server can't be reached: the request ends in an error result and is reported. */
@RunWith(RobolectricTestRunner::class)
class RedeemSubmitterTest {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun anOfflineRedeemEndsInAnErrorAndIsReported() {
        val events = mutableListOf<AdEvent>()
        val submitter = RedeemSubmitter(object : EventListener {
            override fun onEvent(event: AdEvent) {
                events += event
            }
        })
        val reward = Reward(Reward.RewardGroupKey.PRO, 500L)
        // Unconfined with UNDISPATCHED runs redeem on this thread right away. After the main
        // looper idles, getCompleted throws if the deferred hasn't finished, so a hanging request
        // fails the test instead of blocking it.
        val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            submitter.redeem(Campaign.CREATOR_PROGRAM, reward, "creator@example.com", AmazonRegion.DE, null)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RedeemResult.RedeemResultError, result.getCompleted())
        // single also fails when no event or more than one event was reported.
        assertTrue(events.single() is AdEvent.ErrorParams)
    }
}
