/*
 * Turns an activity result into a suspend call: register attaches a StartActivityForResult
 * launcher to the activity, and launch saves its continuation, starts the intent and waits until
 * the registered callback resumes it with the result.
 */
package ads.trial

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CoroutineIntentLauncher {
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var continuation: Continuation<ActivityResult>? = null

    /**
     * Call before launch; with no launcher, launch starts nothing and never resumes.
     */
    fun register(activity: ComponentActivity) {
        launcher = activity.registerForActivityResult(StartActivityForResult()) { result ->
            // Hands the result to the launch that is waiting for it, if any.
            continuation?.resume(result)
            continuation = null
        }
    }

    suspend fun launch(intent: Intent, onResult: (ActivityResult) -> Unit) {
        val result = suspendCoroutine<ActivityResult> { cont ->
            continuation = cont
            launcher?.launch(intent)
        }
        onResult(result)
    }
}
