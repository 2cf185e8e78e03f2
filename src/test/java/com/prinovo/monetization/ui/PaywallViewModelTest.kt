package com.prinovo.monetization.ui

import android.app.Activity
import android.os.Looper
import app.ads2.PaywallType
import app.export2.AdEvent
import app.export2.EventListener
import app.settings2.OracleResultHandler
import app.settings2.StartupConfig
import app.wellafen.PaywallKind
import billing.Entitlement
import billing.PaywallState
import com.dormevan.oracle.models.OracleResponse
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaywallViewModelTest {

    /** No settings have come from the backend. */
    private val noSettings = object : OracleResultHandler {
        override fun invoke(): StartupConfig? = null
        override fun getSettingsJson(): JSONObject? = null
        override suspend fun handleResponse(oracleResponse: OracleResponse) {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Without the store, the paywall shown to an unpaid user offers nothing, and its continue button buys nothing. */
    @Test
    fun anUnpaidUserIsOfferedNothingWithoutTheStoreAndCannotBuy() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val manager = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        val events = mutableListOf<AdEvent>()
        val viewModel = PaywallViewModelFactoryImpl(manager, noSettings, object : EventListener {
            override fun onEvent(event: AdEvent) { events += event }
        }).create(
            "month", "month_trial", "year", "year_trial", null, null, null, null,
            0, null, false, false, PaywallType.Default, "export"
        )
        val states = mutableListOf<PaywallState>()
        val actions = mutableListOf<Entitlement>()
        viewModel.state.observeForever { states += it }
        viewModel.actions.observeForever { actions += it }
        repeat(200) {
            idle()
            if (viewModel.currentState()?.subscriptionState?.queryState.let { it != null && it != PaywallKind.LOADING }) return@repeat
            Thread.sleep(10)
        }
        idle()

        val purchaseState = viewModel.currentState()!!.subscriptionState!!
        assertEquals(PaywallKind.ERROR, purchaseState.queryState)
        assertTrue(purchaseState.availableSubscriptions.values.all { it.isEmpty() })
        assertTrue(states.isNotEmpty())
        assertTrue(states.none { it is PaywallState.Content })
        assertTrue(AdEvent.PaywallBasic("export", listOf("month", "month_trial", "year", "year_trial"), PaywallType.Default) in events)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.onContinueButtonClicked(activity)
        idle()
        assertTrue(actions.none { it is Entitlement.Benefits })
        assertFalse(manager.isPro.value)
        assertFalse(manager.hasActiveLicense())
    }

    /** Opened, the paywall leaves its loading state for the error dialog once billing has answered; backing out of it cancels. */
    @Test
    fun thePaywallShowsItsErrorDialogAndBackingOutCancels() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val manager = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        val controller = Robolectric.buildActivity(PaywallActivity::class.java).setup()
        val activity = controller.get()
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[PaywallViewModel::class.java]
        repeat(200) {
            idle()
            if (viewModel.currentState()?.subscriptionState?.queryState.let { it != null && it != PaywallKind.LOADING }) return@repeat
            Thread.sleep(10)
        }
        idle()
        assertEquals(PaywallState.Idle, viewModel.state.value)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.activity.ComponentDialog
        assertTrue(dialog.isShowing)

        dialog.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(manager.isPro.value)
    }
}
