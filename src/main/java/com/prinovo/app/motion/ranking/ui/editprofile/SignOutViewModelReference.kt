/*
 * Wraps a view model as a no-argument callback that calls onSignOutClick. The cast requires an
 * EditProfileViewModel.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

internal class SignOutViewModelReference(private val viewModel: Any) : () -> Unit {
    override fun invoke() = signOut()
    fun signOut() {
        (viewModel as com.prinovo.app.motion.ranking.ui.editprofile.EditProfileViewModel).onSignOutClick()
    }
}
