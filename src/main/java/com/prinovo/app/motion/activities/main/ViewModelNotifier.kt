package com.prinovo.app.motion.activities.main

internal class ViewModelNotifier(private val viewModel: MainBottomSheetViewModel) : () -> Unit {
    /** Passes the retry click on to the view model. */
    override fun invoke() {
        try {
            viewModel.onRetryClicked()
        }
        catch (e: AddComposableContentArrayOutOfBoundsException){
        }
    }
}
