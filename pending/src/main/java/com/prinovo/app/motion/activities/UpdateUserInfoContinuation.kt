/*
 * Sends a Firebase profile edit for ManageAccountActivity. On success it syncs the activity's
 * stored photo URI and display name; on failure it shows the error in a PromptDialog. Work after
 * the await only happens while the scope is still active, and the save state is reset after both
 * branches.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import app.signin.deleteUserPhotos
import com.prinovo.widget.PromptDialog
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class UpdateUserInfoContinuation(
    private val activity: ManageAccountActivity,
    private val requestBuilder: UserProfileChangeRequest.Builder,
    private val user: FirebaseUser
) {
    suspend fun runWithScope(scope: CoroutineScope) {
        // The photo was removed, so clear it in the profile change request as well
        if (ManageAccountActivity.getOriginalPhotoUri(activity) != null && ManageAccountActivity.getSelectedPhotoUri(activity) == null) {
            requestBuilder.setPhotoUri(null)
        }

        var result = user.updateProfileSuspend(requestBuilder.build())

        // A success that arrives after cancellation falls to the else branch, where the isActive
        // check also suppresses the dialog.
        if (result.isSuccess && scope.isActive) {
            // This must run before setOriginalPhotoUri below, because afterwards original and
            // selected would both be null and the removed photos would never be deleted.
            if (ManageAccountActivity.getOriginalPhotoUri(activity) != null && ManageAccountActivity.getSelectedPhotoUri(activity) == null) {
                activity.deleteUserPhotos(null, true)
            }

            ManageAccountActivity.setOriginalPhotoUri(activity, ManageAccountActivity.getSelectedPhotoUri(activity))
            ManageAccountActivity.updateDisplayName(activity, ManageAccountActivity.getBinding(activity).inputEditText.text?.toString())
        } else {
            if (scope.isActive) {
                var message: String =
                    result.exceptionOrNull()?.localizedMessage
                        ?: activity.getString(R.string.error_update_user)
                var builder =
                    PromptDialog.Builder(activity)
                        .setMessage(message)
                        .setNegativeButton(R.string.close, ErrorDialogDismisser)

                builder.create().show()
            }
        }

        ManageAccountActivity.resetSaveStateStatic(activity)
    }
}
