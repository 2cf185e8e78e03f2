/*
 * Wraps a view model as a no-argument callback that is forwarded to onDiscardClick. The cast
 * requires an EditProfileViewModel.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

internal class RetryViewModelReference(private val viewModel: Any) : () -> Unit {
    override fun invoke() = retry()
    fun retry() {
        (viewModel as com.prinovo.app.motion.ranking.ui.editprofile.EditProfileViewModel).onDiscardClick()
    }
}
