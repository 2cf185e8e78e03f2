/*
 * Runs three flows through the account screens: a purchase query that fails and exposes retry and
 * sign-in, navigation from the home side menu to editing the account name, and sign-in followed by
 * a picture upload and sign-out. The sign-in and storage services are offline here, so each save
 * ends in a shown error dialog, and the tests assert on that dialog. Work is driven forward by
 * idling or advancing the main looper, with short real sleeps for background work.
 */
package com.prinovo.app.motion.activities

import android.os.Looper
import android.view.View
import app.wellafen.PaywallKind
import app.wellafen.describeState
import com.firebase.ui.auth.AuthUI
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import app.ui.binding.ScrollableFormBinding
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ListView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyAccountActivityTest {

    /**
     * FirebaseAuth.getInstance() returns one shared instance, so without this sign-out after every
     * test a signed-in user would carry over into the next test.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theAccountScreenShowsWhyThePurchaseQueryFailedAndSignsIn() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        // The license manager is fetched from the application's generated component so the test
        // can read the same state the screen uses.
        val manager = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        // assertSame requires the very same instance, not just an equal one, so the state read
        // from manager is the screen's own.
        assertSame(manager, activity.accountRepository)
        // Each of the 200 rounds moves the main looper's clock on by 100 ms, 20 s in all. Until
        // the query state reads ERROR, each round also sleeps 10 ms of real time so background
        // work can progress.
        repeat(200) {
            // The refresh starts after a short delay, so the main thread's clock is moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (manager.getSubscriptionState().value.queryState == PaywallKind.ERROR) return@repeat
            Thread.sleep(10)
        }
        // Drains whatever the last round posted, so the views reflect the final state before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Its result is used as the screen's view binding; !! fails the test at once if it is
        // null.
        val binding = MyAccountActivity.getViewModelStoreOwner(activity)!!
        val state = manager.getSubscriptionState().value
        assertEquals(PaywallKind.ERROR, state.queryState)
        assertEquals(View.VISIBLE, binding.retryButton.visibility)
        assertEquals(View.INVISIBLE, binding.loadingBar.visibility)
        // The title must equal describeState for this same state and activity, so the text comes
        // from that function alone.
        assertEquals(describeState(state, activity), binding.titleText.text.toString())
        // Retry (the account's restore) asks the store again, forced; it fails the same way and the account stays unpaid.
        val billing = manager as com.prinovo.account.BillingAccountManager
        // No refresh job is held before the click, so the non-null check that follows shows that
        // the click started one.
        assertNull(billing.refreshJob)
        binding.retryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(billing.refreshJob)
        // 50 rounds of 100 ms give 5 s of looper time for the forced query to fail again.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertEquals(PaywallKind.ERROR, manager.getSubscriptionState().value.queryState)
        assertTrue(!manager.hasActiveLicense())

        // Signed out: no e-mail and no sign-out button.
        assertEquals(View.INVISIBLE, binding.menuButton.visibility)

        // Signed out, the account button signs in.
        binding.saveButton.performClick()
        // In the signed-out state the sign-in screen is started for a result, and it is recognised
        // only by its intent action.
        assertEquals(AuthUI.ACTION_SIGN_IN, shadowOf(activity).nextStartedActivityForResult.intent.action)

        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Home side menu -> My account -> (signed in) Manage account: a new name is saved through the sign-in service, which is offline. */
    @Test
    fun theSideMenuOpensTheAccountWhoseManageButtonEditsTheName() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(main.binding.navigationView.menu.performIdentifierAction(R.id.drawer_item_account, 0))
        // The started intent is only recorded, not launched; the next activity is built from it by
        // hand.
        val accountIntent = shadowOf(main).nextStartedActivity
        assertEquals(MyAccountActivity::class.java.name, accountIntent.component!!.className)

        // The sign-in happens before the account screen is built, so the screen finds a current
        // user when it starts.
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, accountIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = MyAccountActivity.getViewModelStoreOwner(account)!!
        assertEquals("ada@example.org", binding.emailText.text.toString())
        // When signed in, the same button opens account management instead of sign-in.
        binding.saveButton.performClick()
        val manageIntent = shadowOf(account).nextStartedActivity
        assertEquals(ManageAccountActivity::class.java.name, manageIntent.component!!.className)

        val manage = Robolectric.buildActivity(ManageAccountActivity::class.java, manageIntent).setup().get()
        // The form binding is a private field, so it is read by reflection; getDeclaredField
        // throws if the field is renamed.
        val form = manage.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(manage) as ScrollableFormBinding
        form.editText.setText("Ada")
        form.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the failed save the footer is hidden, the error dialog shows, and the display name
        // is left unset.
        assertEquals(View.GONE, form.footerLayout.visibility)
        val error = ShadowDialog.getLatestDialog()
        assertTrue(error.isShowing)
        assertEquals(null, FirebaseAuth.getInstance().currentUser!!.displayName)
    }

    /**
     * Signed out, the account button opens the sign-in screen; once it has signed in through the sign-in service the account
     * shows the user; manage account -> the picture's gallery entry -> a picked picture is uploaded, which fails offline;
     * the account's menu button signs out.
     */
    @Test
    fun aUserSignsInPicksAPictureAndSignsOut() {
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        val binding = MyAccountActivity.getViewModelStoreOwner(account)!!
        binding.saveButton.performClick()
        // Kept so the sign-in result can be delivered back against the same request intent.
        val signIn = shadowOf(account).nextStartedActivityForResult
        assertEquals(AuthUI.ACTION_SIGN_IN, signIn.intent.action)
        // What the sign-in screen does: sign in with the entered credential and return.
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))
        // Delivers RESULT_OK for the recorded request, as the sign-in screen would when it
        // finishes.
        shadowOf(account).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ada@example.org", binding.emailText.text.toString())
        assertEquals(View.VISIBLE, binding.menuButton.visibility)

        binding.saveButton.performClick()
        val manage = Robolectric.buildActivity(ManageAccountActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        val form = manage.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(manage) as ScrollableFormBinding
        form.cardView.performClick()
        val menu = shadowOf(manage.application).latestPopupWindow.contentView as ListView
        assertEquals(manage.getString(R.string.GetFromGalleryStr), menu.adapter.getItem(0).toString())
        menu.performItemClick(menu, 0, 0)
        val gallery = shadowOf(manage).nextStartedActivityForResult
        val picture = Uri.parse("content://media/picture/1")
        // A 640 by 480 PNG; PNG is lossless, so the quality argument of 100 has no effect on the
        // bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Opening the picture Uri now yields these bytes; the stream is read only once.
        shadowOf(manage.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        shadowOf(manage).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picture))
        // Picking a picture alone enables saving, with no name change.
        assertTrue(form.confirmButton.isEnabled)
        form.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picture went to the account's folder of the storage service, which is offline: its error is shown.
        val error = ShadowDialog.getLatestDialog()
        assertTrue(error.isShowing)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // A local recursive helper that collects the text of every TextView under a view,
        // depth-first, hidden ones included.
        fun View.texts(): List<String> = if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
            else listOfNotNull((this as? android.widget.TextView)?.text?.toString())
        // The message must start with the fixed phrase and also contain the user's uid, which ties
        // the failed upload to that account.
        assertTrue(error.window!!.decorView.texts().any { it.startsWith("The storage service cannot be reached") && uid in it })
        assertNull(FirebaseAuth.getInstance().currentUser!!.photoUrl)
        // The button stays enabled after the failure, so the save can be tried again.
        assertTrue(form.confirmButton.isEnabled)

        // When signed in, the menu button signs out, and both the e-mail and the menu button are
        // hidden again.
        binding.menuButton.performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(View.INVISIBLE, binding.emailText.visibility)
        assertEquals(View.INVISIBLE, binding.menuButton.visibility)
    }
}
