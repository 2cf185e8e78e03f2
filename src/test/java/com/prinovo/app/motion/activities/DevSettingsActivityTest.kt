/*
 * Starts the developer settings screen under Robolectric and checks three things: its options
 * fragment holds the very objects that the application's singleton component returns, it shows a
 * preference screen, and the back button finishes the activity.
 */
package com.prinovo.app.motion.activities

import android.view.ViewGroup
import app.settings3.DevOptionsFragment
import app.ui.binding.DevSettingsBinding
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevSettingsActivityTest {

    @Test
    fun theDeveloperOptionsAreInjectedShownAndClosed() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        // Nothing in the sources opens the screen: it is started by its class.
        val activity = Robolectric.buildActivity(DevSettingsActivity::class.java).setup().get()
        // The content frame's first child is the layout the activity set, so binding it reaches
        // the fragment container and the back button.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DevSettingsBinding.bind(root)!!
        val fragment = activity.supportFragmentManager.findFragmentById(binding.content.id) as DevOptionsFragment
        // assertSame checks identity, so a separate instance that is equal in value would fail.
        assertSame(singleton.licenseManager(), fragment.account)
        assertSame(singleton.eventListener(), fragment.billingClient)
        assertTrue(fragment.preferenceScreen != null)

        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
