/*
 * Two Robolectric tests of the paywall with no store to reach. The first builds the view model
 * through its factory and checks three things: it settles on an error, offers no subscriptions and
 * grants nothing on continue. The second reaches the paywall from the editor's locked step easing
 * and backs out of its error dialog. Both poll the main looper until the subscription query leaves
 * LOADING. Both end by checking that the license manager reports neither pro status nor an active
 * license.
 */
package com.prinovo.monetization.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.editor.params.EasingCurveFragment
import app.editor.params.FillEditorFragment
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.SolidColor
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
        // The license manager comes from the application's singleton component and is passed into
        // the factory, so the asserts at the end read the instance the view model was given.
        val manager = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        val events = mutableListOf<AdEvent>()
        // Every ad event the view model reports is collected. The four product ids and the final
        // "export" argument reappear in the expected PaywallBasic event.
        val viewModel = PaywallViewModelFactoryImpl(manager, noSettings, object : EventListener {
            override fun onEvent(event: AdEvent) { events += event }
        }).create(
            "month", "month_trial", "year", "year_trial", null, null, null, null,
            0, null, false, false, PaywallType.Default, "export"
        )
        val states = mutableListOf<PaywallState>()
        val actions = mutableListOf<Entitlement>()
        // Observing forever keeps both LiveData streams active without a lifecycle owner, so each
        // emitted state and action is recorded.
        viewModel.state.observeForever { states += it }
        viewModel.actions.observeForever { actions += it }
        // Up to 200 rounds of 100 ms idling plus a 10 ms sleep. return@repeat only ends the
        // current round, so once the query has settled the remaining rounds just idle without
        // sleeping.
        repeat(200) {
            idle()
            if (viewModel.currentState()?.subscriptionState?.queryState.let { it != null && it != PaywallKind.LOADING }) return@repeat
            Thread.sleep(10)
        }
        idle()

        val purchaseState = viewModel.currentState()!!.subscriptionState!!
        // The query settled on ERROR, each offered subscription list is empty, and no Content
        // state was ever emitted.
        assertEquals(PaywallKind.ERROR, purchaseState.queryState)
        assertTrue(purchaseState.availableSubscriptions.values.all { it.isEmpty() })
        assertTrue(states.isNotEmpty())
        assertTrue(states.none { it is PaywallState.Content })
        assertTrue(AdEvent.PaywallBasic("export", listOf("month", "month_trial", "year", "year_trial"), PaywallType.Default) in events)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A bare activity is enough for the click. With nothing offered, no Benefits entitlement
        // is emitted and the license stays inactive.
        viewModel.onContinueButtonClicked(activity)
        idle()
        assertTrue(actions.none { it is Entitlement.Benefits })
        assertFalse(manager.isPro.value)
        assertFalse(manager.hasActiveLicense())
    }

    /**
     * Editor -> fill panel -> easing panel -> the locked step easing: its one try, then the paywall. The paywall leaves its
     * loading state for the error dialog once billing has answered; backing out of it cancels, and the editor stays unpaid.
     */
    @Test
    fun aLockedEasingOpensThePaywallWhichShowsItsErrorDialogAndBackingOutCancels() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val manager = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java)).setup().get()
        val holder = editor.sceneHolder
        val plain = SceneElement(SceneElementType.Shape, 0, 1000, id = 9L, fillType = FillType.COLOR)
        // The fill colour is made keyed with two keyframes, red at 0 and blue at 1, so there are
        // keyframes for the easing panel to act on.
        val keyed = plain.fillColor.copyWith(listOf(Keyframe(0f, SolidColor(1f, 0f, 0f, 1f)), Keyframe(1f, SolidColor(0f, 0f, 1f, 1f))), keyed = true)
        holder.setScene(holder.scene.copy(elements = listOf(plain.copy(fillColor = keyed))), SceneSelection(selectedElements = setOf(9L)))
        val fill = FillEditorFragment()
        // commitNow attaches the fill panel at once, so its view exists before the long click.
        editor.supportFragmentManager.beginTransaction().add(android.R.id.content, fill).commitNow()
        fill.keyframeButton().performLongClick()
        idle()
        // single() fails the test unless exactly one easing panel was opened by the long click.
        val panel = editor.supportFragmentManager.fragments.filterIsInstance<EasingCurveFragment>().single()
        val step = panel.requireView().findViewById<View>(R.id.seventh_button)!!
        step.performClick()
        idle()
        step.performClick()
        // This must be the paywall launch; if nothing was started, the component access below
        // fails.
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
        // The provider is scoped to the paywall activity, so it returns the view model that screen
        // created for itself.
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[PaywallViewModel::class.java]
        // Same bounded poll as in the first test, waiting for the query to leave LOADING.
        repeat(200) {
            idle()
            if (viewModel.currentState()?.subscriptionState?.queryState.let { it != null && it != PaywallKind.LOADING }) return@repeat
            Thread.sleep(10)
        }
        idle()
        // The state stays Idle rather than showing content; the error is shown as a dialog
        // instead.
        assertEquals(PaywallState.Idle, viewModel.state.value)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.activity.ComponentDialog
        assertTrue(dialog.isShowing)

        // Back is dispatched on the dialog rather than the activity. The paywall then finishes
        // with RESULT_CANCELED and no license is granted.
        dialog.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(manager.isPro.value)
        assertFalse(manager.hasActiveLicense())
    }
}
