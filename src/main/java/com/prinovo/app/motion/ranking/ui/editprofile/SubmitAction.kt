/*
 * Trims the three usernames at click time and passes them to the submit callback in TikTok,
 * Instagram, YouTube order. Whitespace-only input arrives as an empty string.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import androidx.compose.runtime.MutableState

internal class SubmitAction(private val onSubmit: (String, String, String) -> Unit,
                           private val tiktokUsernameState: MutableState<String>,
                           private val instagramUsernameState: MutableState<String>,
                           private val youtubeUsernameState: MutableState<String>): Function0<Unit> {

    override operator fun invoke() {
        // The values are read here, not at construction, so the latest typed text is sent.
        val tiktokUsername = tiktokUsernameState.value.trim()
        val instagramUsername = instagramUsernameState.value.trim()
        val youtubeUsername = youtubeUsernameState.value.trim()

        onSubmit(tiktokUsername, instagramUsername, youtubeUsername)
    }
}
