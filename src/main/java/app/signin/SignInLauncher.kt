/*
 * Wraps a registered sign-in activity result so callers can start sign-in with a one-shot success
 * callback. launchSignIn stores the callback and launches; the result callback runs
 * handleAuthResult, invokes the stored callback only when that returns true, and then resets it.
 */
package app.signin

import app.export2.EventListener
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

class SignInLauncher(
    activity: ComponentActivity,
    eventLogger: EventListener
) {
    private var pendingCallback: () -> Unit = {}

    /**
     * Registering in the initializer means the launcher must be built before the activity is
     * started, as AndroidX requires.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            FirebaseAuthUIActivityResultContract(),
            SignInResultCallback(eventLogger, this)
        )

    fun launchSignIn(intent: Intent, onSuccessCallback: () -> Unit) {
        // Only one callback is kept, so a second launch before a result arrives replaces the
        // first.
        pendingCallback = onSuccessCallback
        launcher.launch(intent)
    }

    private class SignInResultCallback(
        private val eventLogger: EventListener,
        private val signInLauncher: SignInLauncher
    ) : ActivityResultCallback<FirebaseAuthUIAuthenticationResult> {
        override fun onActivityResult(result: FirebaseAuthUIAuthenticationResult) {
            handleAuthResult(result, eventLogger)
                .takeIf { it }
                ?.also { signInLauncher.pendingCallback() }

            // The callback belongs to a single launch, so it is cleared after any result
            signInLauncher.pendingCallback = {}
        }
    }
}
