/*
 * Dismisses the dialog it receives, then calls EditActivity.continueUpload with the captured
 * activity, project summary and callback, passing false as the final argument.
 */
package com.prinovo.app.motion.activities

import android.content.DialogInterface
import com.prinovo.app.motion.project.ProjectInfo
import app.bundle.UploadCallback

internal class DialogDismissLambda(private val activity: EditActivity, private val summary: ProjectInfo.ProjectSummary, private val callback: UploadCallback) : (DialogInterface) -> Unit {
    override operator fun invoke(p1: DialogInterface) {
        p1.dismiss()
        EditActivity.continueUpload(activity, summary, callback, false)
    }
}
