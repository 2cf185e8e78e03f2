package com.prinovo.app.motion.activities.main

import app.export4.ImportSummary

/** Passes the result to the activity, then notifies the bottom sheet view model */
class ImportDoneListener(private val activity: MainActivity) :(String,ImportSummary) -> Unit {

    override fun invoke(uri: String,summary:ImportSummary) {
        activity.onPackageImported(uri,summary)
        MainActivity.getBottomSheetViewModel(activity).onDismissClicked()
    }
}
