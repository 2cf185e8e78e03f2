/*
 * Dialog callback that closes the dialog and then asks the activity to upload the project again,
 * reusing its stored summary and callback with the third argument set to true.
 */
package com.prinovo.app.motion.activities

import android.content.DialogInterface
import com.prinovo.app.motion.project.ProjectInfo
import app.bundle.UploadCallback

internal class OverwriteConfirmListener(
    private val activity: EditActivity,
    private val summary: ProjectInfo.ProjectSummary,
    private val callback: UploadCallback
) : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        // Dismissed before the upload starts, so the dialog is gone whatever the upload does.
        di.dismiss()
        activity.uploadProject(summary, callback, true)
    }
}
