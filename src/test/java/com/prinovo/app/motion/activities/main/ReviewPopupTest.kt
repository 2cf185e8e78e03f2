package com.prinovo.app.motion.activities.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.auth.FirebaseAuth
import app.brimedex.DebugMenuDriver
import app.util2.projectCacheByUuid
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** The review prompt: the home shows it on return once five projects were shared, and its answers, offline. */
@RunWith(RobolectricTestRunner::class)
class ReviewPopupTest {

    private val instrumentation get() = InstrumentationRegistry.getInstrumentation()

    /** The file provider keeps each authority's folders for the process: each test's app gets its own, as a new process would. */
    @Before
    @After
    fun forgetSharedFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Shares a project of [home] [times] times as the item menu does (the ad gate's answer comes back as a new intent): signed out,
     * the share link asks to sign in first, and the home comes back from that. Returns the last share's dialog.
     */
    private fun shareAndReturn(home: MainActivity, times: Int): android.app.Dialog {
        FirebaseAuth.getInstance().signOut()
        repeat(times) {
            val before = ShadowDialog.getLatestDialog()
            home.shareProject(home.projects.first())
            var gate: Intent? = null
            until { shadowOf(home).nextStartedActivity?.also { gate = it } != null }
            instrumentation.callActivityOnNewIntent(home, gate)
            until { ShadowDialog.getLatestDialog() !== before }
        }
        val shared = ShadowDialog.getLatestDialog()
        instrumentation.callActivityOnPause(home)
        instrumentation.callActivityOnResume(home)
        shadowOf(Looper.getMainLooper()).idle()
        return shared
    }

    @Test
    fun theHomeAsksAfterFiveSharesAndNotYetSendsFeedbackToSupport() {
        val app = RuntimeEnvironment.getApplication()
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Beach", width = 1920, height = 1080)))
        val home = DebugMenuDriver.home()
        until { home.projects.size == 2 }

        val signIn = shareAndReturn(home, 4)
        assertSame(signIn, ShadowDialog.getLatestDialog())
        val fifth = shareAndReturn(home, 1)
        assertEquals(5, PersistSettings.projectsShared)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(fifth, ask)

        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PersistSettings.ReviewResponse.LATER, PersistSettings.reviewPopupResponse)
        val feedback = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(ask, feedback)
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PersistSettings.ReviewResponse.SENT_FEEDBACK, PersistSettings.reviewPopupResponse)
        // Customer support is handed out once the backend's settings are read: offline there is none, so nothing opens.
        assertNull(home.supportLegal.getCustomerSupport())
        assertNull(shadowOf(app).nextStartedActivity)

        // Answered once: the home doesn't ask again.
        val again = shareAndReturn(home, 1)
        assertSame(again, ShadowDialog.getLatestDialog())
    }

    @Test
    fun letsDoItAsksToRateAndTheRatingButtonOpensTheStorePage() {
        PersistSettings.projectsShared = 5
        val home = DebugMenuDriver.home()
        // The start's device check shows its progress over the prompt (once the start flow, run in the background, ends).
        until { ShadowDialog.getShownDialogs().any { it is android.app.ProgressDialog } }
        val ask = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rate = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(ask, rate)
        assertEquals(PersistSettings.ReviewResponse.NOT_NOW, PersistSettings.reviewPopupResponse)

        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PersistSettings.ReviewResponse.RATED, PersistSettings.reviewPopupResponse)
        // The store address is a hidden text followed by the app's package.
        assertEquals(home.packageName, shadowOf(home).nextStartedActivity.data.toString())
    }
}
