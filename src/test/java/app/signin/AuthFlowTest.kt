package app.signin

import android.app.Activity
import app.export2.AdEvent
import app.export2.AuthEvent
import app.export2.EventListener
import com.firebase.ui.auth.AuthUI
import org.junit.Assert.assertEquals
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
    fun signedOutTheFlowStartsSignInAndACancelledResultReportsNotSignedIn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var actionRan = false
        activity.requireSignIn { actionRan = true }

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthUI.ACTION_SIGN_IN, started.intent.action)

        val events = mutableListOf<AdEvent>()
        val listener = object : EventListener {
            override fun onEvent(event: AdEvent) { events += event }
        }
        assertFalse(handleSignInActivityResult(started.requestCode, Activity.RESULT_CANCELED, null, listener))
        assertFalse(actionRan)
        assertTrue(events.single() is AuthEvent.SignInFailure)
    }
}
