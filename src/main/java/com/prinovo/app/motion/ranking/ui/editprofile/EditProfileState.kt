/*
 * Immutable state for a profile-editing screen: loading and success-popup flags, plus TikTok,
 * Instagram and YouTube username text, each paired with an optional error.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState

/**
 * Only isNewUser has no default; usernames start empty and their errors start null.
 */
data class EditProfileState(
    val isNewUser: Boolean,
    val isLoading: Boolean = false,
    val isSuccessPopupShown: Boolean = false,
    val currentTiktokUsername: String = "",
    val tiktokUsernameError: ProfileFieldState? = null,
    val currentInstagramUsername: String = "",
    val instagramUsernameError: ProfileFieldState? = null,
    val currentYoutubeUsername: String = "",
    val youtubeUsernameError: ProfileFieldState? = null
)
