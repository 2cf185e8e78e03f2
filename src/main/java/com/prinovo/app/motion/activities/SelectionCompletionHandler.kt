/*
 * Takes a string and an ImportSummary, hides the progress indicator, and posts a PririNoLauncher
 * only when presets were imported. It then cancels the import tracker, so the posted launch runs
 * after onCancel. ShareCallbackFailure is swallowed.
 */
package com.prinovo.app.motion.activities

import app.export4.ImportSummary

class SelectionCompletionHandler(private val activity: EditActivity) : Function2<String, ImportSummary, Unit> {
    override fun invoke(s: String, summary: ImportSummary) {
        try {
            onSelectionChanged(s, summary)
        } catch (e: ShareCallbackFailure) {
        }
    }

    fun onSelectionChanged(s: String, summary: ImportSummary) {
        if (Integer.parseInt("0") == 0) {
            activity.hideProgress()
        }
        if (summary.importedPresetIds.isNotEmpty()) {
            activity.getUiHandler().post(PririNoLauncher(activity, summary))
        }
        EditActivity.getImportTracker(activity).onCancel()
    }
}
