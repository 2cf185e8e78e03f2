/*
 * Checks the delete-account screen with a signed-in user. Agreeing enables delete, the deletion
 * fails offline and an error dialog shows. The dialog's button finishes the screen cancelled, and
 * the account is kept.
 */
package com.prinovo.app.motion.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.DeleteAccountBinding
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinovo.app.motion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AgreeDeleteAccountActivityTest {

    /**
     * Signs out after each test so that the signed-in user doesn't carry over into later tests.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Searches depth-first, children in index order, for the first TextView showing exactly text.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** Delete is enabled only once the user agrees; the deletion fails offline, the error shows and the account stays. */
    @Test
    fun deletingAfterAgreeingFailsOfflineAndKeepsTheAccount() {
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))
        val activity = Robolectric.buildActivity(AgreeDeleteAccountActivity::class.java).setup().get()
        // The binding is a private field, so it is read by reflection.
        val binding = activity.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as DeleteAccountBinding
        assertFalse(binding.deleteAccount.isEnabled)

        binding.optionDeleteRow.performClick()
        assertTrue(binding.deleteAccount.isEnabled)
        binding.deleteAccount.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After the idle, the failure has shown its dialog, and the delete button is still
        // enabled.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(binding.deleteAccount.isEnabled)
        assertNotNull(dialog.window!!.decorView.findText(activity.getString(R.string.positive_button))!!.performClick())
        // Leaving through the dialog returns RESULT_CANCELED, and the current user is unchanged.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("ada@example.org", FirebaseAuth.getInstance().currentUser!!.email)
    }
}
