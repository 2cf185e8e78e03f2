/*
 * Checks two sign-in helpers. A cancelled sign-in result makes handleSignInActivityResult return
 * false and send exactly one SignInFailure to the listener. deleteUserPhotos, run after a sign-in
 * attempt, must complete without throwing once the main looper is drained.
 */
package app.signin

import android.app.Activity
import android.os.Looper
import app.export2.AdEvent
import app.export2.AuthEvent
import app.export2.EventListener
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    @Test
    fun aCancelledSignInReportsNotSignedInAndAFailure() {
        val events = mutableListOf<AdEvent>()
        val listener = object : EventListener {
            override fun onEvent(event: AdEvent) { events += event }
        }
        // A null data intent is passed with the cancelled result code.
        assertFalse(handleSignInActivityResult(12001, Activity.RESULT_CANCELED, null, listener))
        assertTrue(events.single() is AuthEvent.SignInFailure)
    }

    @Test
    fun aFailedPhotoListingDeletesNothingWithoutCrashing() {
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Storage is offline here, so the listing fails.
        activity.deleteUserPhotos(null, true)
        // Draining the looper runs the listing's callbacks; the test passes if none of them
        // throws.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
