/*
 * Shows the profile edit screen by watching the view model's state and passing its fields and
 * click handlers down to a form. The content composable keeps its own editable copies of the three
 * usernames, seeded from the state. It gives the form callbacks that overwrite those copies. On
 * submit, SubmitAction reads the copies back, trims them and forwards them to the view model's
 * confirm handler. Nothing is drawn until the observed state holds a value.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState
import functional.Either
import errors.Result2
import compose.typography.AlightTheme
import app.ui2.KeyboardDismissContainer

@Composable
fun EditProfileScreen(
    viewModel: EditProfileViewModel,
    onImageRequest: (requestCode: Int) -> Either<Result2, Uri>
) {
    // While the observed value is null, nothing is composed; each new state value recomposes the
    // content with its fields.
    viewModel.state.observeAsState().value?.let {
        KeyboardDismissContainer {
            // Arguments are positional, so the order pairs onCancelClick with onDismiss,
            // onConfirmButtonClick with onSubmit, onBackClick with onSkip and onDiscardClick with
            // onRetry; reordering the parameters silently swaps handlers.
            EditProfileContent(
                it.isNewUser,
                it.isLoading,
                it.isSuccessPopupShown,
                it.currentTiktokUsername,
                it.tiktokUsernameError,
                it.currentInstagramUsername,
                it.instagramUsernameError,
                it.currentYoutubeUsername,
                it.youtubeUsernameError,
                viewModel::onCancelClick,
                viewModel::onConfirmButtonClick,
                viewModel::onBackClick,
                viewModel::onDiscardClick,
                onImageRequest
            )
        }
    }
}

@Composable
private fun EditProfileContent(
    newUser: Boolean,
    loading: Boolean,
    successPopupShown: Boolean,
    tiktokUsername: String,
    tiktokUsernameError: ProfileFieldState?,
    instagramUsername: String,
    instagramUsernameError: ProfileFieldState?,
    youtubeUsername: String,
    youtubeUsernameError: ProfileFieldState?,
    onDismiss: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
    onSkip: () -> Unit,
    onRetry: () -> Unit,
    onImageRequest: (requestCode: Int) -> Either<Result2, Uri>
) {
    // remember keeps only the first value, so a later change to the username in the state does not
    // overwrite what the user has typed while this composable stays in composition.
    val tiktokUsernameState = remember { mutableStateOf(tiktokUsername) }
    val instagramUsernameState = remember { mutableStateOf(instagramUsername) }
    val youtubeUsernameState = remember { mutableStateOf(youtubeUsername) }

    AlightTheme {

        // Each of the three change callbacks, though built differently, just writes the new text
        // into its own state; SubmitAction holds the states themselves, so it sees the edits made
        // up to the click.
        EditProfileForm(
            newUser = newUser,
            loading = loading,
            successPopupShown = successPopupShown,
            tiktokUsername = tiktokUsernameState.value,
            onTiktokUsernameChange = ValueSetter(tiktokUsernameState),
            tiktokUsernameError = tiktokUsernameError,
            instagramUsername = instagramUsernameState.value,
            onInstagramUsernameChange = TextUpdater(instagramUsernameState),
            instagramUsernameError = instagramUsernameError,
            youtubeUsername = youtubeUsernameState.value,
            onYoutubeUsernameChange = { youtubeUsernameState.value = it },
            youtubeUsernameError = youtubeUsernameError,
            onClose = onDismiss,
            onSubmit = SubmitAction(onSubmit, tiktokUsernameState, instagramUsernameState, youtubeUsernameState),
            onSkip = onSkip,
            onRetry = onRetry,
            onImageRequest = onImageRequest
        )
    }
}
