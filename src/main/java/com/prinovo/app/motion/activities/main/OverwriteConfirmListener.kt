/*
 * Closes the project-exists dialog and restarts the cloud upload of the same project without
 * replacing its linked cloud copy.
 */
package com.prinovo.app.motion.activities.main

import android.content.DialogInterface
import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary
import app.bundle.UploadCallback

/**
 * Dismisses the overwrite dialog and continues with the project action.
 */
internal class OverwriteConfirmListener(
    private val activity: MainActivity,
    private val projectSummary: ProjectSummary,
    private val uploadCallback: UploadCallback
) : (DialogInterface) -> Unit {

    override fun invoke(di: DialogInterface) {
        confirmOverwrite(di)
    }

    fun confirmOverwrite(di: DialogInterface) {
        di.dismiss()
        // false reaches onUploadToCloud as overwritePrevious, which again waits for sign-in before
        // the upload runs.
        MainActivity.runProjectAction(
            activity,
            projectSummary,
            uploadCallback,
            false
        )
    }
}
