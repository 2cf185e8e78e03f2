/*
 * Builds a text summary of the user's photo URL and the photo view's visibility, separated by
 * fragments decoded from StringTable. If getViewModelStoreOwner returns null, building stops
 * partway and the exception reaches the caller.
 */
package com.prinovo.app.motion.activities

import com.google.firebase.auth.FirebaseUser
import text.StringTable

internal class AccountSummaryProvider(private val user: FirebaseUser, private val activity: MyAccountActivity) : () -> String {
    override fun invoke(): String = buildString {
        append(StringTable.decode("", 39))
        // A null photo URL is appended as the text null.
        append(user.photoUrl)
        append(StringTable.decode("", 70))
        // Fails the same way as reading the activity's lateinit binding before it is set.
        val binding = MyAccountActivity.getViewModelStoreOwner(activity)
            ?: throw UninitializedPropertyAccessException(
                "lateinit property ${StringTable.decode("", 539)} has not been initialized"
            )
        append(binding.photoView.visibility)
        append(StringTable.decode("", 4))
    }
}
