/*
 * Wraps a view model as a no-argument callback that calls onBackClick. The cast throws
 * ClassCastException unless the view model is an EditProfileViewModel.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

internal class BackViewModelReference(private val viewModel: Any) : () -> Unit {
    override fun invoke() = back()
    fun back() {
        (viewModel as com.prinovo.app.motion.ranking.ui.editprofile.EditProfileViewModel).onBackClick()
    }
}
