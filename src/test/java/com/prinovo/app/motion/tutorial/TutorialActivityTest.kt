package com.prinovo.app.motion.tutorial

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.brimedex.DebugMenuDriver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.GettingStartedFragment
import com.prinovo.app.motion.activities.main.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Runs the main looper until [done] holds (the feed's request answers from Volley's own thread). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    @Test
    fun theTutorialsTabOfflineShowsItsButtonsWhoseGuideStepOpensTheTutorialsScreenWhoseLinksGoToTheLinkHandler() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.clearAllNetworks()
        connectivity.setActiveNetworkInfo(null)
        val home = DebugMenuDriver.home()
        DebugMenuDriver.tap(home, app.getString(R.string.main_tab_tutorials))
        shadowOf(Looper.getMainLooper()).idle()

        // The tab's fragment fetches its feed; offline it fails: the feed's sections hide and its buttons show.
        val tab = home.supportFragmentManager.findFragmentById(home.binding.frameTen.id) as app.feed.TutorialFragment
        val tabView = tab.requireView()
        await { tabView.requireViewById<View>(R.id.action_panel).visibility == View.GONE }
        assertEquals(View.GONE, tabView.requireViewById<View>(R.id.list_panel).visibility)
        assertEquals(View.VISIBLE, tabView.requireViewById<View>(R.id.content_panel).visibility)

        // Getting started shows over the home screen; back closes it.
        tabView.requireViewById<View>(R.id.close_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentById(android.R.id.content) is GettingStartedFragment)
        home.supportFragmentManager.popBackStackImmediate()
        // The forum (FAQ), support, support link and video buttons each open their link.
        for (button in listOf(R.id.skip_panel, R.id.header, R.id.bottom_panel, R.id.next_image)) {
            tabView.requireViewById<View>(button).performClick()
            assertNotNull(shadowOf(home).nextStartedActivity.data)
        }

        // Its guide button shows the guide; a tap on the guide's first step starts the tutorials screen.
        tabView.requireViewById<View>(R.id.title_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tabGuide = home.supportFragmentManager.findFragmentById(android.R.id.content) as TutorialFragment
        val steps = tabGuide.requireView().requireViewById<RecyclerView>(R.id.recycler_list)
        steps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        steps.layout(0, 0, 1080, 1920)
        steps.getChildAt(0).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, started.component!!.className)
        // The guide's close button takes it off the home screen.
        tabGuide.requireView().requireViewById<View>(2131363321).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tabGuide.isAdded)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, started).setup().get()

        // Offline its feed fails: the feed's sections hide and the buttons (guide, forum, support ...) show.
        val sections = tutorial.requireViewById<View>(R.id.section_layout_2)
        await { sections.visibility == View.GONE }
        assertEquals(View.GONE, sections.visibility)
        assertEquals(View.VISIBLE, tutorial.requireViewById<View>(R.id.buttons_layout).visibility)

        // Its guide button shows the steps over it.
        tutorial.requireViewById<View>(R.id.name_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val guide = tutorial.supportFragmentManager.findFragmentById(android.R.id.content) as TutorialFragment
        val guideSteps = guide.requireView().requireViewById<RecyclerView>(R.id.recycler_list)
        assertEquals(5, guideSteps.adapter!!.itemCount)

        // A sample's link goes to the share-link handler: signed in but offline, it tells that links need a connection.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null))
        TutorialActivity.handleSampleUrl(tutorial, "https://example.com/p/sample")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        assertEquals(app.getString(R.string.sharing_link_disabled_without_network), title)
        assertTrue(dialog.isShowing)
    }
}
