/*
 * Passes a selected LinkCard to the view model for logging. Returns Unit on success, or null if
 * AddComposableContentArrayOutOfBoundsException is thrown.
 */
package com.prinovo.app.motion.activities.main

import app.content.LinkCard

internal class BottomSheetForwarder(private val viewModel: MainBottomSheetViewModel): Function1<LinkCard, Unit?> {
    /** Forwards bottom sheet item selections to the ViewModel. */
    override fun invoke(item: LinkCard): Unit? {
        try {
            viewModel.logItemSelected(item)
            return Unit
        }
        catch (e: AddComposableContentArrayOutOfBoundsException){
            return null
        }
    }
}
