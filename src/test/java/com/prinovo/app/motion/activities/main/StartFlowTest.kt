/*
 * Drives MainActivity's start flow under Robolectric and checks which screen each step leaves
 * showing and what it keeps in PersistSettings. Compose buttons are found by walking the semantics
 * tree from a fragment's ViewRootForTest, and their OnClick action is invoked directly rather than
 * by a touch. Every wait goes through waitFor, which idles the main looper and polls for up to 5
 * s, because the flow's steps post their work back to the main thread. The last two tests first
 * seed state that the flow reads when it starts: a cleared privacy store with a registered
 * tracker, or a stored backend response.
 */
package com.prinovo.app.motion.activities.main

import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import app.privacy.banner.PrivacyBannerFragment
import app.privacy.banner.SettingsFragment
import app.brimedex.DebugMenuDriver
import app.headers.OracleResponseDataStore
import app.privacy.getPrivacyDataStore
import com.dormevan.oracle.models.OracleResponse
import com.prinovo.onboarding.ui.OnboardingActivity
import org.json.JSONObject
import util.StringDecoder
import com.dormevan.legal.privacy.Tracker
import com.google.firebase.FirebaseNetworkException
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.priteza.ui.PritezaFragment
import com.prinovo.setup.ui.AppSetupFragment
import initialization.EncodedSample
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The start flow that the home screen leads through its navigator: setup, privacy notices, then the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    /**
     * Cast so generatedComponent gives the singleton component whose use cases and stores the
     * tests inspect or seed.
     */
    private val app = RuntimeEnvironment.getApplication() as MotionApplication

    /**
     * Depth-first search for the first view that is a Compose root; null when the tree holds no
     * Compose content, which keeps waitFor polling.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Post-order: matches inside a node come before the node itself, so an enclosing clickable
     * node follows the matching nodes within it.
     */
    private fun clickable(node: SemanticsNode, text: String): List<SemanticsNode> =
        node.children.flatMap { clickable(it, text) } + listOfNotNull(node.takeIf {
            SemanticsActions.OnClick in it.config && texts(it).contains(text)
        })

    /**
     * Gathers the node's own Text values and every descendant's, so a button whose label sits in a
     * child node still matches; contains tests list membership, so a whole text must equal the one
     * sought.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    /**
     * Returns the first non-null value of what; the looper is idled before each check so pending
     * main-thread work runs, and the sleep gives other threads time.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        // Failing here stops a test that would otherwise wait forever for a screen that never
        // shows.
        throw AssertionError("timed out")
    }

    /**
     * Only a fragment that has a view counts as shown, so one that is added but has no view yet is
     * skipped.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }

    /** Clicks the button that reads [text] in [fragment]'s Compose content, once it shows. */
    private fun click(fragment: Fragment, text: String) {
        // Inside waitFor because the Compose content may not be composed when the fragment first
        // appears; the unmerged tree keeps a button's text nodes as its children, which clickable
        // and texts walk.
        val button = waitFor {
            composeRoot(fragment.requireView())?.semanticsOwner?.unmergedRootSemanticsNode?.let { clickable(it, text).lastOrNull() }
        }
        button.config[SemanticsActions.OnClick].action!!()
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // setup() takes the activity to resumed; the idle runs the main-thread work this posted.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun firstStartRunsTheSetupThenAsksForThePrivacyPolicyWhoseAcceptanceIsKept() {
        val activity = start()
        // The notice shows only after the setup screen has handed over, so waiting for it also
        // waits for the setup.
        val notice = waitFor { activity.shown<PritezaFragment>() }
        // The setup screen came first: it ran the setup use case, handed over and left.
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        assertEquals(EncodedSample.Completed, singleton.setupAppUseCase().state)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AppSetupFragment })
        // Nothing is agreed yet: acceptance is written only when OK is pressed.
        assertEquals(false, PersistSettings.agreedPrivacy)

        click(notice, app.getString(R.string.ok))
        // Waits until the notice fragment is gone; takeIf turns false into null, which keeps
        // waitFor polling.
        waitFor { activity.supportFragmentManager.fragments.none { it is PritezaFragment }.takeIf { it } }
        assertEquals(true, PersistSettings.agreedPrivacy)
        assertEquals(4, PersistSettings.agreedPrivacyPolicyVersion)
        // Onboarding waits for the server's settings (none offline): the flow skips it to the home screen.
        assertEquals(MainAction.Export, activity.viewModel.actions.value)
        // No activity was started, so the onboarding activity was not opened.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(false, PersistSettings.onboardingCompletedOrSkipped)
    }

    @Test
    fun firstStartsSetupAsksForTheDownloadLimitWhichCantBeReachedOffline() {
        val activity = start()
        waitFor { activity.shown<PritezaFragment>() }
        // The setup's download-limit step calls its function, which can't be reached offline: the failure is logged.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.WARN && it.throwable is FirebaseNetworkException })
    }

    @Test
    fun privacyBannerOpensThePrivacySettingsFromTheHomeScreen() {
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        // Clearing the privacy store leaves no stored choice.
        runBlocking { getPrivacyDataStore(app)!!.edit { it.clear() } }
        // A tracker is registered and no choice is stored; the legal library is ready, as the setup's
        // settings step makes it once a backend response is stored.
        runBlocking { singleton.legal().trackerRegistry().registerTracker(Tracker.FirebaseAnalytics(app) {}) }
        // Puts the legal library in its ready state directly, without a stored backend response.
        singleton.supportLegal().markReady()

        val activity = start()
        val banner = waitFor { activity.shown<PrivacyBannerFragment>() }
        click(banner, app.getString(R.string.privacy_banner_customize))
        val settings = waitFor { activity.shown<SettingsFragment>() }
        assertTrue(settings.isAdded)
        // Opening the settings leaves no privacy notice among the fragments.
        assertTrue(activity.supportFragmentManager.fragments.none { it is PritezaFragment })
    }

    /**
     * Like clickable without a text filter: every clickable node in post-order, so last() is the
     * last clickable in child order.
     */
    private fun buttons(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap(::buttons) + listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config })

    /**
     * With the server's settings stored (onboarding on), the start flow opens the onboarding after the policy:
     * next turns its three pages, done on the last completes it, and the home follows; the flow doesn't open it again.
     */
    @Test
    fun storedSettingsShowTheOnboardingWhoseDoneLeadsToTheHomeScreen() {
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        // The onboarding flag is nested under the key the settings read, and the response is
        // stored before the home starts so that the flow finds it.
        val body = JSONObject().put(StringDecoder.h("", 2623), JSONObject().put("onboarding_show_cards", true))
        runBlocking { OracleResponseDataStore.create(app, singleton.analyticsLogger()).saveResponse(OracleResponse(rawBody = body.toString())) }

        val home = DebugMenuDriver.home()
        // The flow starts the onboarding for a result; this polls until that start is recorded.
        val started = waitFor { shadowOf(home).nextStartedActivityForResult }
        assertEquals(OnboardingActivity::class.java.name, started.intent.component?.className)
        // Built by hand from the captured intent, as Robolectric records a started activity but
        // does not launch it.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, started.intent).setup().get()
        for (title in listOf(R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3)) {
            DebugMenuDriver.textsShowing(onboarding, app.getString(title))
            // The last button is next, and done on the last page.
            buttons(DebugMenuDriver.composeRoot(onboarding.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .last().config[SemanticsActions.OnClick].action!!()
            // Lets the page change compose before the next title is checked.
            DebugMenuDriver.idleFrames()
        }
        assertTrue(onboarding.isFinishing)
        assertEquals(true, PersistSettings.onboardingCompletedOrSkipped)

        // Hands the onboarding's result code back to the home as if that activity had returned, so
        // the flow can go on.
        shadowOf(home).receiveResult(started.intent, shadowOf(onboarding).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainAction.Export, home.viewModel.actions.value)
        // retry runs the flow again; with onboarding completed it ends at Export once more.
        home.viewModel.retry()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainAction.Export, home.viewModel.actions.value)
        // Null: neither run after the onboarding started it again.
        assertNull(shadowOf(home).nextStartedActivityForResult)
    }
}
