package com.prinovo.app.motion.activities.main

internal class ViewModelSignal(private val viewModel: MainBottomSheetViewModel) : () -> Unit {
    /** Passes the back press on to the view model. */
    override fun invoke() {
        try {
            viewModel.onBackPressed()
        }
        catch (e: AddComposableContentArrayOutOfBoundsException){
        }
    }
}
