/*
 * Binds a preference to an instance ID token once the result is delivered by invoking this
 * handler. Binding logs the token, shows it in the preference summary and installs a click
 * listener. Each click copies the same captured token to the clipboard as plain text and shows a
 * short toast. The companion methods are stateless, so the click path needs only the activity, the
 * result and the clicked preference.
 */
package app.settings3

import android.content.ClipData
import android.content.ClipboardManager
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.prinovo.app.motion.R
import com.google.firebase.iid.InstanceIdResult
import app.util2.ContextHelpers
import util.StringDecoder

/**
 * Handles clipboard operations for settings preferences
 */
internal class ClipboardCopyHandler(
    private val preference: Preference,
    private val activity: FragmentActivity
) : (InstanceIdResult) -> Unit {

    companion object {
        /**
         * Returns true so the click is treated as handled and no further preference handling runs.
         */
        fun onPreferenceClick(activity: FragmentActivity, result: InstanceIdResult, p: Preference): Boolean {
            copyToClipboard(activity, result, p)
            return true
        }

        private fun copyToClipboard(activity: FragmentActivity, result: InstanceIdResult, p: Preference) {
            val clipboard: ClipboardManager = ContextHelpers.clipboardManager(activity)
            // Copy the text to the clipboard
            val clip = ClipData.newPlainText(StringDecoder.decode(16, ""), result.token)
            // Replaces whatever clip the system clipboard held before.
            clipboard.setPrimaryClip(clip)

            // Show a Toast message to the user
            Toast.makeText(activity, R.string.settings_toast_proguard_mappings_copied, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun bindPreference(result: InstanceIdResult) {
        Log.d(StringDecoder.decode(4, ""), result.token)
        // The summary is a decoded prefix followed directly by the token, with no separator added
        // here.
        preference.setSummary(
            StringBuilder()
                .append(StringDecoder.decode(459, ""))
                .append(result.token)
                .toString()
        )
        // The listener captures this result, so a later bindPreference call replaces both the
        // listener and the summary with the newer token.
        preference.setOnPreferenceClickListener { clicked ->
            ClipboardCopyHandler.onPreferenceClick(activity, result, clicked)
        }
    }

    /**
     * Lets the handler be passed wherever an (InstanceIdResult) -> Unit callback is expected, and
     * each call rebinds the preference.
     */
    override fun invoke(p1: InstanceIdResult): Unit = bindPreference(p1)
}
