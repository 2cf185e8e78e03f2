package com.prinovo.account

import android.app.Activity
import android.os.Looper
import app.wellafen.SkuOffer
import com.android.billingclient.api.SkuDetails
import org.robolectric.Robolectric
import app.wellafen.PaywallKind
import app.wellafen.getState
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BillingAccountManagerTest {

    /** Runs the main thread until the manager's query has published a state that is no longer loading. */
    private fun awaitQuery(manager: LicenseManager) {
        repeat(200) {
            // The refresh starts after a short delay, so the main thread's clock is moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (manager.getSubscriptionState().value.queryState != PaywallKind.LOADING) return
            Thread.sleep(10)
        }
    }

    /** The app's start runs the monetization initializer; with no store to reach, the account owns nothing. */
    @Test
    fun theStartedAppQueriesTheStoreAndReadsUnpaidWithoutIt() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val manager = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        awaitQuery(manager)

        val state = manager.getSubscriptionState().value
        assertEquals(PaywallKind.ERROR, state.queryState)
        assertTrue(state.errors.isNotEmpty())
        assertSame(state, getState())
        assertFalse(manager.isPro.value)
        assertFalse(manager.hasActiveLicense())
        assertTrue(manager.getBenefits().isEmpty())
        assertTrue(manager.getLicenses().isEmpty())
        assertFalse(manager.isBillingAvailable())
        assertEquals(0L, manager.getLicenseExpiryMillis())
    }

    /** Without the store a purchase can't start, and the buyer hears that it failed. */
    @Test
    fun aPurchaseWithoutTheStoreFails() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val manager = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        val offer = SkuOffer(
            "month", 0, IAPItemType.Subscription, PurchasePeriod.monthly(), 5_000_000, "EUR", "month", "month", "5 EUR",
            true, 0, SkuDetails("""{"productId":"month","type":"subs"}"""), true
        )
        val events = mutableListOf<Pair<IapEvent, SkuOffer>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.launchPurchaseFlow(offer, false, activity) { event, bought -> events += event to bought }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (events.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        assertEquals(listOf(IapEvent.FAILED to offer), events)
        assertFalse(manager.isPro.value)
    }
}
