package com.prinovo.app.motion.activities.main

internal class ViewModelCommand(private val viewModel: MainBottomSheetViewModel) : () -> Unit {
    /** Passes the settings click on to the view model. */
    override fun invoke(){
        try {
            viewModel.onSettingsClicked()
        }
        catch (e: AddComposableContentArrayOutOfBoundsException){
        }
    }
}
