package app.settings3

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.auth.FirebaseAuth
import com.prinovo.app.motion.R

/**
 * The settings screen's preferences (SettingsActivity). Its entries are not part of the sources:
 * preferences_account holds none. It follows the signed-in account while it is started.
 */
class AccountPreferenceFragment : PreferenceFragmentCompat() {
    private val authStateListener = AccountAuthStateHandler(this)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_account, rootKey)
    }

    override fun onStart() {
        super.onStart()
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
    }

    override fun onStop() {
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
        super.onStop()
    }

    private fun signOutFirebase(auth: FirebaseAuth) {
        auth.currentUser
    }

    companion object {
        @JvmStatic
        fun callSignOut(fragment: AccountPreferenceFragment, auth: FirebaseAuth) {
            fragment.signOutFirebase(auth)
        }
    }
}
