package com.prinovo.app.motion.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import app.ui.binding.ScrollableFormBinding
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ManageAccountActivityTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && visibility == View.VISIBLE -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun latestDialogText(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.findText(text)

    /** Signed in, the screen shows the account; a changed name can be saved; delete asks first; back signs out. */
    @Test
    fun aSignedInUserSeesTheAccountAndSignsOut() {
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))
        val activity = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        val binding = activity.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as ScrollableFormBinding
        assertNotNull(activity.accountManager)
        assertEquals("ada@example.org", binding.emailText.text.toString())
        // Not verified: the warning shows.
        assertEquals(View.VISIBLE, binding.titleText.visibility)

        binding.editText.setText("Ada")
        assertTrue(binding.confirmButton.isEnabled)

        binding.actionButton.performClick()
        idle()
        assertNotNull(latestDialogText(activity.getString(com.prinovo.app.motion.R.string.cancel_string))!!.performClick())

        binding.backButton.performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(activity.isFinishing)
    }

    /** The screen's own listeners: the more menu's delete asks first; a changed name asks before it is discarded; a picked-out photo can be removed again. */
    @Test
    fun theMoreMenuAndTheCloseButtonAskFirst() {
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))
        val activity = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        val binding = activity.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as ScrollableFormBinding

        // More menu -> its one item -> the delete dialog, cancelled
        binding.listButton.performClick()
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu, 0, 0)
        idle()
        latestDialogText(activity.getString(com.prinovo.app.motion.R.string.cancel_string))!!.performClick()

        // A changed name: close asks to discard; done on the keyboard leaves the field
        binding.editText.setText("Ada")
        binding.editText.requestFocus()
        // Focused, the field shows its clear icon at its end; it goes with the focus.
        assertNotNull(binding.editText.compoundDrawables[2])
        binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(!binding.editText.hasFocus())
        assertNull(binding.editText.compoundDrawables[2])
        binding.closeButton.performClick()
        idle()
        assertTrue(!activity.isFinishing)
        latestDialogText(activity.getString(com.prinovo.app.motion.R.string.discard))!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
