package com.prinovo.app.motion.activities.main

import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.AppHolder
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun visibleTabs(activity: MainActivity) = with(activity.binding) {
        listOf(frameEight, frameNine, frameTen).map { it.visibility == View.VISIBLE }
    }

    /** Runs the drawer's slide: Robolectric draws no frames, so its scroll is driven here. */
    private fun settle(drawer: DrawerLayout) = repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }

    /** Starts the app the way the launcher does: resolves MAIN/LAUNCHER in the package, then starts that activity. */
    private fun launch() = run {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        assertSame(app, AppHolder.application)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, launcher.name)
        Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(app, launcher.name))
    }

    @Test
    fun launcherOpensTheHomeScreenOnTheProjectsTab() {
        val activity = launch().setup().get()
        // The Hilt base injected it through the activity component.
        assertTrue(activity.generatedComponent() is MainActivityCallback)
        assertEquals(listOf(true, false, false), visibleTabs(activity))

        activity.selectTab(MainActivity.TAB_TUTORIALS)
        assertEquals(listOf(false, false, true), visibleTabs(activity))
        // The tutorials tab shows its guide, one row a step.
        val tutorials = activity.supportFragmentManager.findFragmentById(activity.binding.frameTen.id) as TutorialFragment
        assertEquals(5, tutorials.requireView().requireViewById<RecyclerView>(R.id.recycler_list).adapter!!.itemCount)
    }

    @Test
    fun toolbarButtonsOpenAndCloseTheSideMenu() {
        val activity = launch().setup().get()
        val binding = activity.binding
        binding.menuButton.performClick()
        settle(binding.drawerLayout)
        assertTrue(binding.drawerLayout.isDrawerOpen(binding.navigationView))
        binding.closeButton.performClick()
        settle(binding.drawerLayout)
        assertFalse(binding.drawerLayout.isDrawerOpen(binding.navigationView))
    }

    @Test
    fun selectedTabSurvivesRecreation() {
        val controller = launch().setup()
        controller.get().selectTab(MainActivity.TAB_TEMPLATES)
        controller.recreate()
        assertEquals(listOf(false, true, false), visibleTabs(controller.get()))
    }
}
