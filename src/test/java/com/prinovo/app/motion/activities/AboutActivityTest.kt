/*
 * Drives the about screen as the side menu opens it and checks what each row does. openAbout
 * captures the intent that the main screen's drawer entry starts and builds the screen from it.
 * awaitDiagnostics idles the main looper until the background map of ids is bound. runBlockingIds
 * reads the same ids, sorted by name, as the expected values for the clipboard and dialog checks.
 */
package com.prinovo.app.motion.activities

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.headers.OracleResponseDataStore
import app.privacy.banner.SettingsFragment
import com.dormevan.oracle.models.OracleResponse
import kotlinx.coroutines.runBlocking
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as MotionApplication

    /** The side menu's about entry starts the screen; it is built from that intent. */
    private fun openAbout(): AboutActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performIdentifierAction returns true only when the menu handles the entry; the started
        // intent is then taken from the shadow's queue.
        assertTrue(main.binding.navigationView.menu.performIdentifierAction(R.id.drawer_item_about, 0))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(AboutActivity::class.java, started).setup().get()
    }

    private fun clipboardText() =
        app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    /** The diagnostic map is gathered in the background; its rows are bound once it is. */
    private fun awaitDiagnostics(about: AboutActivity) {
        // A click listener on the menu button signals that the map has been bound; after 500
        // rounds of about 10 ms the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (about.binding.menuButton.hasOnClickListeners()) return
            Thread.sleep(10)
        }
        throw AssertionError("no diagnostic map")
    }

    @Test
    fun theSideMenusAboutEntryShowsTheVersionAndTheRows() {
        // The package info is changed before the screen is built, so the version row reads the
        // name followed by the code in parentheses.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            versionName = "2.5"
            longVersionCode = 7
        }
        val about = openAbout()
        assertEquals("2.5 (7)", about.binding.versionText.text.toString())
        assertEquals(app.getString(R.string.about_privacy), about.binding.linkText.text.toString())
        assertEquals(app.getString(R.string.about_feedback), about.binding.footerText.text.toString())

        about.binding.actionButton.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun theRowsOpenPrivacyLicencesFeedbackShareAndCopyTheDiagnosticMap() {
        val about = openAbout()
        about.binding.linkText.performClick()
        // The fragment is added by a posted transaction, so the looper is idled before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(about.supportFragmentManager.fragments.any { it is SettingsFragment })

        // Unpaid: no licences.
        about.binding.labelText.performClick()
        val licences = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.about_no_licenses), shadowOf(licences).message.toString())
        // The dismissal is posted too, hence the idle before the dialog is checked.
        licences.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(licences.isShowing)

        // Customer support is handed out once a backend response is stored; the mail goes through a chooser.
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        // The stored response and markReady must come before the tap; the chooser starts
        // asynchronously, so the loop polls up to 500 times for it.
        runBlocking { OracleResponseDataStore.create(app, singleton.analyticsLogger()).saveResponse(OracleResponse(rawBody = "{}")) }
        singleton.supportLegal().markReady()
        about.binding.footerText.performClick()
        var mail: Intent? = null
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            mail = shadowOf(about).nextStartedActivity
            if (mail != null) break
            Thread.sleep(10)
        }
        assertEquals(Intent.ACTION_CHOOSER, mail!!.action)

        about.binding.hintText.performClick()
        // The share chooser wraps the send intent in EXTRA_INTENT; its text is the app's label.
        val share = shadowOf(about).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(), share.getStringExtra(Intent.EXTRA_TEXT))

        awaitDiagnostics(about)
        about.binding.detailText.performClick()
        val ids = runBlockingIds()
        assertTrue(ids.isNotEmpty())
        // The copied text lists every id as "name: value" lines in name order.
        assertEquals(ids.joinToString("\n") { "${it.first}: ${it.second}" }, clipboardText())
    }

    @Test
    fun theVersionOpensTheDeveloperSettings() {
        val about = openAbout()
        about.binding.versionText.performClick()
        assertEquals(DevSettingsActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDiagnosticDialogShowsTheIdsCopiesOneAndCloses() {
        val about = openAbout()
        awaitDiagnostics(about)
        about.binding.menuButton.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val rows = shadowOf(dialog).view as LinearLayout
        val (name, value) = runBlockingIds().first()
        val first = rows.getChildAt(0) as TextView
        // The dialog's first row shows the first id by name; a tap on it copies its value alone.
        assertEquals("$name: $value", first.text.toString())
        first.performClick()
        assertEquals(value, clipboardText())

        // The negative button closes the dialog once the posted dismissal has run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    /**
     * Blocks on the suspending id query and returns name-value pairs sorted by name.
     */
    private fun runBlockingIds() = runBlocking {
        (app.generatedComponent() as AppComponents.SingletonC).concierge().getAllIds().sortedBy { it.name }.map { it.name to it.value }
    }
}
