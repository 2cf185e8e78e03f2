/*
 * Runs as a no-argument action that uploads a project summary through the activity's cloud backup
 * view model, with the current Firebase user id and the activity's upload source, and passes the
 * callback and flag through unchanged.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.auth.FirebaseAuth
import app.bundle.UploadCallback

internal class UploadToCloudAction(
    private val activity: EditActivity,
    private val summary: ProjectInfo.ProjectSummary,
    private val callback: UploadCallback,
    private val flag: Boolean?
) : Function0<Unit> {
    override fun invoke() {
        // Nothing is uploaded without a signed-in user.
        val uid = FirebaseAuth.getInstance().uid ?: return
        activity.cloudBackupViewModel.uploadProject(activity, uid, summary, activity.uploadSource(), callback, flag)
    }
}
