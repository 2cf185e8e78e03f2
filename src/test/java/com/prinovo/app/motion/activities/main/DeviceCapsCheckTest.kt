package com.prinovo.app.motion.activities.main

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.Signature
import android.os.Build
import android.os.Looper
import android.widget.TextView
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.DeviceMismatchNoticeActivity
import com.prinovo.app.motion.persist.PersistSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start's device check: the capability probe, and the mismatch notice when the limits were measured on another device. */
@RunWith(RobolectricTestRunner::class)
class DeviceCapsCheckTest {

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Starts the home screen with the privacy policy agreed, so that the start flow runs through to its end. */
    private fun start(): MainActivity {
        PersistSettings.agreedPrivacy = true
        PersistSettings.agreedPrivacyPolicyVersion = 4
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    }

    /** Waits for the probe's progress dialog to show and then close (the probe has stored its limits). */
    private fun awaitProbe() {
        val probe = waitFor { ShadowDialog.getLatestDialog() as? ProgressDialog }
        waitFor { true.takeIf { !probe.isShowing } }
    }

    private fun layerLimits() = with(PersistSettings) { listOf(maxLayers720, maxLayers1080, maxLayers1440, maxLayers2160) }

    @Test
    fun firstStartProbesTheDeviceAndShowsNoNotice() {
        val home = start()
        // Robolectric's codecs open at every size: four video layers at each.
        awaitProbe()
        assertEquals(listOf(4, 4, 4, 4), layerLimits())
        assertEquals(2160, PersistSettings.maxRes)
        assertEquals(Build.PRODUCT, PersistSettings.deviceCapsCheckProd)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun limitsMeasuredOnAnotherDeviceAreMeasuredAgainAndTheMismatchNoticeShows() {
        // The settings came from another device (restored from its backup), where the check succeeded.
        PersistSettings.deviceCapsCheckVer = 4
        PersistSettings.deviceCapsCheckSuccess = true
        PersistSettings.deviceCapsCheckProd = "other_device"
        val home = start()
        awaitProbe()
        val notice = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(DeviceMismatchNoticeActivity::class.java.name, notice.component!!.className)
        assertEquals(listOf(4, 4, 4, 4), layerLimits())
        assertEquals(Build.PRODUCT, PersistSettings.deviceCapsCheckProd)
    }

    @Test
    fun noticeShowsTheDeviceAndItsButtonOpensTheStorePage() {
        ShadowBuild.setModel("Test Phone")
        // An installed app is signed; Robolectric's package has no certificate until one is given.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0123456789abcdef"))
        val notice = Robolectric.buildActivity(DeviceMismatchNoticeActivity::class.java).setup().get()
        val details = notice.requireViewById<TextView>(R.id.messageText).text.toString()
        assertTrue(details.contains("Test Phone") && details.contains(Build.SUPPORTED_ABIS.joinToString("")))

        notice.requireViewById<TextView>(R.id.confirmButton).performClick()
        // The store page opens in a task of its own, kept out of the history.
        val store = shadowOf(notice).nextStartedActivity
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        assertEquals(flags, store.flags and flags)
        assertFalse(notice.isFinishing)
    }
}
