/*
 * Uploads image bytes to a storage reference, fetches its URI and sets that as the user's profile
 * photo, one suspending step after another. invoke must store the scope first, because each step
 * checks it. A failed step or an inactive scope ends the chain, and a message is recorded only
 * while the scope is still active. run then resets the activity's save state and shows any
 * recorded message.
 */
package com.prinovo.app.motion.activities

import com.prinovo.widget.PromptDialog
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.storage.StorageReference
import common.cachePhotoUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class UploadProfileCoroutine(
    private val file: StorageReference,
    private val imageBytes: ByteArray,
    private val storageReference: UserProfileChangeRequest.Builder,
    private val user: FirebaseUser,
    private val activity: ManageAccountActivity,
    private val originalPhotoUri: String?
) {
    private lateinit var scope: CoroutineScope

    suspend operator fun invoke(scope: CoroutineScope) {
        this.scope = scope
        run()
    }

    // Message shown to the user when one of the steps fails while the scope is still active.
    private var strPromptTaskFailed: String? = null

    private suspend fun run() {
        uploadPhoto()
        // Runs on every outcome, including cancellation.
        activity.resetSaveState()
        strPromptTaskFailed?.let { message ->
            PromptDialog.Builder(activity).setMessage(message).setTitle(
                com.prinovo.app.motion.R.string.prompt_title_error) { }.build().show()
        }
    }

    // Uploads the image, fetches its download URL and applies it to the user's profile.
    private suspend fun uploadPhoto() {
        val uploadResult = file.putBytesSuspend(imageBytes)
        // Falls back to a string resource when the failure carries no exception message.
        if (!uploadResult.isSuccess || !scope.isActive) {
            if (scope.isActive) {
                strPromptTaskFailed = uploadResult.exceptionOrNull()?.localizedMessage ?: activity.getString(2132019129)
            }
            return
        }

        val photoUri = file.getUriSuspend()
        if (!photoUri.isSuccess || !scope.isActive) {
            if (scope.isActive) {
                strPromptTaskFailed = photoUri.exceptionOrNull()?.localizedMessage ?: activity.getString(2132019129)
            }
            return
        }

        // The URI from the previous step goes into the builder before the request is built.
        storageReference.setPhotoUri(photoUri.getOrNull())
        user.updateProfileSuspend(storageReference.build()).apply {
            // On success, caches the original photo URI and copies the selected photo and the text
            // field's contents into the activity's saved state.
            if (this.isSuccess && scope.isActive) {
                cachePhotoUri(activity, originalPhotoUri, false)
                activity.savedPhotoUri = activity.selectedPhotoUri
                activity.displayName = activity.binding.etCobaltInput.text?.toString()
            } else if (scope.isActive) {
                strPromptTaskFailed = exceptionOrNull()?.localizedMessage ?: activity.getString(2132019129)
            }
        }
    }
}
