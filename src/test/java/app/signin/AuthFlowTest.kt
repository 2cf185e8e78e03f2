package app.signin

import android.app.Activity
import app.export2.AdEvent
import app.export2.AuthEvent
import app.export2.EventListener
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    @Test
    fun aCancelledSignInReportsNotSignedInAndAFailure() {
        val events = mutableListOf<AdEvent>()
        val listener = object : EventListener {
            override fun onEvent(event: AdEvent) { events += event }
        }
        assertFalse(handleSignInActivityResult(12001, Activity.RESULT_CANCELED, null, listener))
        assertTrue(events.single() is AuthEvent.SignInFailure)
    }
}
