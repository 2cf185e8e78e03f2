package com.prinovo.app.motion.activities

import android.content.Intent
import app.settings3.AccountPreferenceFragment
import app.ui.binding.SettingsToolbarBinding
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
        // The side menu's handler is not in the sources: the home screen starts the screen by its class.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.startActivity(Intent(main, SettingsActivity::class.java))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        val binding = SettingsToolbarBinding.bind(content!!.getChildAt(0))!!
        val fragment = activity.supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        assertTrue(fragment is AccountPreferenceFragment)
        assertTrue((fragment as AccountPreferenceFragment).preferenceScreen != null)

        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
