/*
 * Handles confirmation of the overwrite dialog by dismissing it first and then rerunning the
 * activity's project action for the stored entry and callback, with true as the third argument.
 * Returns null only if ShowUploadOverwriteDialogArrayOutOfBoundsException is thrown.
 */
package com.prinovo.app.motion.activities.main

import android.content.DialogInterface
import com.prinovo.app.motion.project.ProjectInfo
import app.bundle.UploadCallback

internal class OverwriteConfirmListener2(private val activity: MainActivity, private val projectEntry: ProjectInfo.ProjectSummary, private val callback: UploadCallback) : (DialogInterface) -> Unit? {
    /** Click listener for the overwrite confirmation dialog. */
    override fun invoke(di: DialogInterface): Unit? {
        try {
            di.dismiss()
            activity.runProjectAction(projectEntry, callback, true)
            return Unit
        }
        catch (e: ShowUploadOverwriteDialogArrayOutOfBoundsException){
            return null
        }
    }
}
