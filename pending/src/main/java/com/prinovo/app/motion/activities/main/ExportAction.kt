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
        val projects = this.activity.getProjects()
        val exportHandler = this.activity.getExportHandler()
        val account = this.activity.getAccount()
        val exportList = MainActivity.getExportList(this.activity)
        val extraExportList = MainActivity.getExtraExportList(this.activity)
        val maker = this.activity.ensureThumbnailMaker()
        DeepLinkHandler.openImportDialog(
            this.activity,
            projects,
            exportHandler,
            account,
            exportList,
            extraExportList,
            maker,
            false,
            64,
            null
        )
        this.activity.isLoading()
        onDone(this.activity)
    }
}
