/*
 * Runs the privacy consent flow end to end under Robolectric. It clears the stored consent and
 * registers an analytics tracker that records every flag it receives. It then opens the main
 * activity and lays the banner and settings fragments over it. The settings screen's unmerged
 * semantics tree is polled through waitFor until the analytics switch exists; the switch is then
 * clicked and the top bar's save action is invoked. The test passes when three things hold: the
 * fragment result arrives, the tracker's last flag is true, and a freshly created registry enables
 * a new tracker from the stored choice.
 */
package app.privacy

import app.brimedex.DebugMenuDriver.composeRoot
import app.brimedex.DebugMenuDriver.texts
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.datastore.preferences.core.edit
import app.privacy.banner.PrivacyBannerFragment
import app.privacy.banner.SettingsFragment
import app.trackers.TrackerRegistry
import com.dormevan.legal.privacy.Tracker
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsTest {

    /**
     * Pre-order walk that lists each node before its descendants, depth first, so list order
     * follows the tree's reading order; switchOf depends on that order to find the switch that
     * comes after a title.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flatten)

    /** The first switch after the title [title]: its category's own. */
    private fun switchOf(root: SemanticsNode, title: String): SemanticsNode? {
        val nodes = flatten(root)
        // A node matches only when one of its Text entries equals the title exactly; orEmpty turns
        // a node with no Text property into an empty list, so such a node simply fails to match.
        val at = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        if (at < 0) return null
        // drop(at) keeps the title node itself, so a toggleable title would be returned. The
        // result is null when no toggleable node follows the title anywhere in the flattened list.
        return nodes.drop(at).firstOrNull { SemanticsProperties.ToggleableState in it.config }
    }

    /**
     * Children are collected before their parent, so for nested matches the outermost clickable
     * node comes last in the list. A node counts only if it has OnClick, is not Disabled, and
     * carries the text.
     */
    private fun clickable(node: SemanticsNode, text: String): List<SemanticsNode> =
        node.children.flatMap { clickable(it, text) } +
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && text in texts(it) })

    /**
     * Polls for up to 5 s. Each round drains the main looper so pending composition and state
     * changes run, then tests the current root. While composeRoot or its owner is still null the
     * loop just keeps waiting; on timeout it throws AssertionError.
     */
    private fun waitFor(view: View, done: (SemanticsNode) -> Boolean): SemanticsNode {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.let { if (done(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun consentCategoriesAreShownChangedKeptAndTurnTheirTrackers() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        // Emptying the store makes analytics start Off, as asserted below. The !! fails the test
        // at once if no store is returned.
        runBlocking { getPrivacyDataStore(app)!!.edit { it.clear() } }
        val analytics = mutableListOf<Boolean>()
        // Every flag handed to the tracker's callback is appended here, so analytics.last() is the
        // most recent enable state.
        runBlocking { singleton.legal().trackerRegistry().registerTracker(Tracker.FirebaseAnalytics(app) { analytics += it }) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        // The banner and the settings go over the main screen, as its navigator adds them.
        val banner = PrivacyBannerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, banner).commitNow()
        // Both fragments must be wired to the same singleton instances the application component
        // hands out, not to copies.
        assertSame(singleton.legal(), banner.viewModel)
        assertSame(singleton.analyticsReporter(), banner.presenter)
        // The result's keys are hidden texts: it is awaited as the navigator awaits it.
        var saved = false
        // saved turns true on the first result this listener receives; the listener is bound to
        // the activity's lifecycle.
        activity.supportFragmentManager.setFragmentResultListener("", activity) { _, _ -> saved = true }
        val settings = SettingsFragment.FACTORY.newInstance(false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        assertSame(singleton.legal(), settings.presenter)

        val analyticsTitle = app.getString(R.string.analytics_title)
        // Composition is asynchronous, so the test waits until the analytics switch is present
        // before reading anything.
        var root = waitFor(settings.requireView()) { switchOf(it, analyticsTitle) != null }
        assertTrue(texts(root).containsAll(listOf(app.getString(R.string.necessary_title), app.getString(R.string.tracking_title), analyticsTitle)))
        assertEquals(ToggleableState.Off, switchOf(root, analyticsTitle)!!.config[SemanticsProperties.ToggleableState])

        // The switch's semantic click action is called directly, with no touch events dispatched.
        switchOf(root, analyticsTitle)!!.config[SemanticsActions.OnClick].action!!()
        root = waitFor(settings.requireView()) { switchOf(it, analyticsTitle)!!.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        // The top bar's action saves the choices.
        clickable(root, app.getString(R.string.privacy_settings_top_bar_host_string)).last().config[SemanticsActions.OnClick].action!!()
        // Saving is also asynchronous: the looper is drained for up to 5 s until the result
        // listener has fired.
        val end = System.currentTimeMillis() + 5000
        while (!saved && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(saved)
        // The tracker follows the choice, and a next start reads it back.
        assertEquals(true, analytics.last())
        // A separate registry reads the persisted consent, so the new tracker's enabled state must
        // come from storage, not from the earlier registry.
        val nextStart = TrackerRegistry.create(app, null)
        val tracker = Tracker.FirebaseAnalytics(app) {}
        runBlocking { nextStart.registerTracker(tracker) }
        assertTrue(tracker.isEnabled())
    }
}
