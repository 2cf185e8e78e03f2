/*
 * Shows DeepLinkHandler's import-projects dialog filled from the MainActivity given at
 * construction, then hands that activity to onDone; MainActivity uses this to finish a share once
 * the ad gate lets it go.
 */
package com.prinovo.app.motion.activities.main

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import app.projectupload.DeepLinkHandler

/**
 * Opens the export dialog for the activity's projects, then passes the activity on.
 */
internal class ExportAction(
    private val activity: MainActivity,
    private val onDone: (FragmentActivity) -> Unit
) : (ComponentActivity) -> Unit {

    override fun invoke(activity: ComponentActivity) {
        exportProject(activity)
    }

    fun exportProject(activity: ComponentActivity) {
        // sharedProjects is derived from MainActivity's pending share, so it holds at most one
        // project.
        val projects = this.activity.sharedProjects
        val exportHandler = this.activity.eventListener
        val account = this.activity.account
        val exportList = MainActivity.getExportList(this.activity)
        val extraExportList = MainActivity.getExtraExportList(this.activity)
        val maker = this.activity.ensureThumbnailMaker()
        DeepLinkHandler.showImportProjectsDialog(
            this.activity,
            projects,
            exportHandler,
            account,
            exportList,
            extraExportList,
            maker,
            false
        )
        this.activity.isLoading
        // Runs last because MainActivity's callback clears the pending share, which the lists
        // above are read from.
        onDone(this.activity)
    }
}
