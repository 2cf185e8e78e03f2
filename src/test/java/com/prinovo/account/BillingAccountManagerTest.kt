package com.prinovo.account

import android.os.Looper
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
}
