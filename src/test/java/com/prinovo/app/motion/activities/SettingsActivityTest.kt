/*
 * Follows the home screen's side menu entry into the settings screen, builds that screen from the
 * recorded intent, and checks that its fragment container holds an AccountPreferenceFragment with
 * a preference screen set. The test then checks that the toolbar's back button finishes the
 * screen.
 */
package com.prinovo.app.motion.activities

import app.settings3.AccountPreferenceFragment
import app.ui.binding.SettingsToolbarBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun theSettingsScreenOpensFromTheHomeScreenWithItsPreferencesAndCloses() {
        // The home screen's side menu entry starts the screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns true only when the entry was handled.
        assertTrue(main.binding.navigationView.menu.performIdentifierAction(R.id.drawer_item_settings, 0))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The layout's root is the first child of the content view, and the toolbar binding is
        // attached to it.
        val binding = SettingsToolbarBinding.bind(content!!.getChildAt(0))!!
        // setup() has driven the activity to resumed, so the fragment is already attached when it
        // is looked up by its container id.
        val fragment = activity.supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        assertTrue(fragment is AccountPreferenceFragment)
        assertTrue((fragment as AccountPreferenceFragment).preferenceScreen != null)

        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
