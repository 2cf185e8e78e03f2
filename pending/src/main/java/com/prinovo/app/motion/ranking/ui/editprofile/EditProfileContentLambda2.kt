/*
 * Holds the edit-profile screen's loading, enabled and saving flags, the username, display name
 * and bio with their ProfileFieldState values, the action callbacks and the image picker, so that
 * a later composable call can render EditProfileContent from them.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

internal class EditProfileContentLambda2(
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val isSaving: Boolean,
    private val username: String,
    private val usernameState: com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState,
    private val displayName: String,
    private val displayNameState: com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState,
    private val bio: String,
    private val bioState: com.prinovo.app.motion.activities.creatorprogram.redeem.ProfileFieldState,
    private val onRetry: () -> Unit,
    private val onSave: (String, String, String) -> Unit,
    private val onBack: () -> Unit,
    private val onSignOut: () -> Unit,
    private val pickImage: (Int) -> Either<imagepick.Result2, android.net.Uri>,
) {
    /**
     * Must run inside a composition. It passes all fourteen constructor values by position to
     * EditProfileContent, so their order here has to match that function's parameter order.
     */
    @androidx.compose.runtime.Composable
    fun content() {
        EditProfileContent(
            isLoading, isEnabled, isSaving,
            username, usernameState,
            displayName, displayNameState,
            bio, bioState,
            onRetry, onSave,
            onBack, onSignOut, pickImage,
        )
    }
}
