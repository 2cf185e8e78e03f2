/*
 * Starts a cloud backup upload of one project for the signed-in Firebase user. It passes the
 * activity, the user id, the project summary, the activity's thumbnail maker, the upload callback
 * and the optional flag to the activity's cloud backup view model.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.project.ProjectInfo
import com.google.firebase.auth.FirebaseAuth
import app.bundle.UploadCallback

/** () -> Unit — initiates a cloud backup upload for a project */
internal class CloudBackupUploadAction(
    private val activity: MainActivity,
    private val projectSummary: ProjectInfo.ProjectSummary,
    private val uploadCallback: UploadCallback,
    private val flag: Boolean?,
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return try {
            upload()
            Unit
        } catch (e: OnUploadToCloud1ArrayOutOfBoundsException) {
            // Only OnUploadToCloud1ArrayOutOfBoundsException turns the result into null; other
            // exceptions propagate.
            null
        }
    }

    private fun upload() {
        // With no signed-in user, uid is null and nothing is uploaded, yet invoke still returns
        // Unit.
        val uid = FirebaseAuth.getInstance().uid ?: return
        val cloudBackupViewModel = activity.cloudBackupViewModel
        val ref = activity.thumbnailMaker
        cloudBackupViewModel.onUploadToCloudRequested(activity, uid, projectSummary, ref, uploadCallback, flag)
    }
}
