/*
 * Turns the view model into the three-string save callback, passing username, display name and bio
 * in that order to onConfirmButtonClick.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

/**
 * viewModel is typed Any but must be an EditProfileViewModel, or the cast throws
 * ClassCastException each time the callback is invoked.
 */
internal class FieldUpdateViewModelReference(private val viewModel: Any) : (String, String, String) -> Unit {
    override fun invoke(username: String, displayName: String, bio: String) = updateFields(username, displayName, bio)
    fun updateFields(username: String, displayName: String, bio: String) {
        (viewModel as com.prinovo.app.motion.ranking.ui.editprofile.EditProfileViewModel)
            .onConfirmButtonClick(username, displayName, bio)
    }
}
