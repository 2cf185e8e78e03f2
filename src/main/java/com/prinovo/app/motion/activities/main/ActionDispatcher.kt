package com.prinovo.app.motion.activities.main

import app.export4.ImportSummary

internal class ActionDispatcher(private val activity: MainActivity) : (String, ImportSummary) -> Unit? {
    /**
     * Passes an imported pack on to the activity.
     *
     * @param packId the ID of the imported pack
     * @param summary the summary of the import
     */
    override fun invoke(packId: String, summary: ImportSummary): Unit? {
        try {
            activity.onPackageImported(packId, summary)
            return Unit
        }
        catch (e: IntroFlowCompletedIOException){
            return null
        }
    }
}
