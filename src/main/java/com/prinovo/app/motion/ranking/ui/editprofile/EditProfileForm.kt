/*
 * Lays out the ranking profile form as a stateless composable: every field value, error and flag
 * comes in as a parameter, and every edit or press goes back out through a callback, so the caller
 * owns all state. A Column stacks the title, subtitle, a scrolling block of three ProfileField
 * rows and the two buttons. The progress spinner and the welcome dialog sit over it in the
 * enclosing Box. ProfileField draws one outlined field, its error text when there is one, and a
 * fixed gap below.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState
import errors.Result2
import functional.Either

/**
 * The ranking profile's form: the creator's TikTok, Instagram and YouTube names, each with its error,
 * and the save button; a new creator sees the joining texts, and the welcome once saved.
 */
@Composable
internal fun EditProfileForm(
    newUser: Boolean,
    loading: Boolean,
    successPopupShown: Boolean,
    tiktokUsername: String,
    onTiktokUsernameChange: (String) -> Unit,
    tiktokUsernameError: ProfileFieldState?,
    instagramUsername: String,
    onInstagramUsernameChange: (String) -> Unit,
    instagramUsernameError: ProfileFieldState?,
    youtubeUsername: String,
    onYoutubeUsernameChange: (String) -> Unit,
    youtubeUsernameError: ProfileFieldState?,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
    onSkip: () -> Unit,
    onRetry: () -> Unit,
    onImageRequest: (requestCode: Int) -> Either<Result2, Uri>,
) {
    // The screen's background, under which the texts take the theme's colour on it
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) { Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.text_8))
            Text(stringResource(if (newUser) R.string.subtitle else R.string.subtitle_2))
            // weight(1f) gives the fields all the height the texts and buttons leave, and
            // verticalScroll lets them scroll within it, so the buttons stay at the bottom on a
            // short screen.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                ProfileField(tiktokUsername, onTiktokUsernameChange, R.string.name_label, tiktokUsernameError)
                ProfileField(instagramUsername, onInstagramUsernameChange, R.string.bio_label, instagramUsernameError)
                ProfileField(youtubeUsername, onYoutubeUsernameChange, R.string.link_label, youtubeUsernameError)
            }
            // Disabled while loading, so a second press cannot submit again before the first one
            // finishes.
            Button(onClick = onSubmit, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                // A new creator sees the joining label; everyone else sees save_label.
                Text(stringResource(if (newUser) R.string.string_resource_11 else R.string.save_label))
            }
            // Unlike the save button, this stays enabled while loading.
            TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.second_option))
            }
        }
        // Drawn after the Column inside the Box, so it sits on top of the form, centred.
        if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        // Dismissing the dialog and pressing its button both call onSkip.
        if (successPopupShown) {
            AlertDialog(
                onDismissRequest = onSkip,
                title = { Text(stringResource(R.string.edit_profile_content_lambda_string_2)) },
                text = { Text(stringResource(R.string.edit_profile_content_lambda_string)) },
                confirmButton = { TextButton(onClick = onSkip) { Text(stringResource(R.string.string_resource_12)) } },
            )
        }
    } }
}

@Composable
private fun ProfileField(value: String, onValueChange: (String) -> Unit, labelRes: Int, error: ProfileFieldState?) {
    // isError marks the field whenever an error state is passed, whatever its message.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(labelRes)) },
        isError = error != null,
        singleLine = true,
        visualTransformation = PrefixAtTransformation(),
        modifier = Modifier.fillMaxWidth(),
    )
    // A null error draws no text here and leaves the field unmarked.
    if (error != null) Text(stringResource(error.messageRes))
    // The 16 dp gap follows every field, with or without an error, so each field ends the same
    // way.
    Spacer(Modifier.height(16.dp))
}
