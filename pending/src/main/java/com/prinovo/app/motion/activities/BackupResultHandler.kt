/*
 * Receives a BackupAction and acts only when it is a ProjectBackup, asking EditActivity to start a
 * project backup with the action's project info and trigger point. Other action types do nothing,
 * and NullAccessFailure is swallowed both in invoke and in handleBackupResult.
 */
package com.prinovo.app.motion.activities

import com.prinovo.backup.BackupAction

class BackupResultHandler(private val activity: EditActivity) : Function1<BackupAction, Unit> {
    override fun invoke(action: BackupAction) {
        try {
            handleBackupResult(action)
        } catch (e: NullAccessFailure) {
        }
    }

    fun handleBackupResult(action: BackupAction) {
        try {
            if (action is BackupAction.ProjectBackup) {
                EditActivity.startProjectBackup(
                    activity,
                    if (Integer.parseInt("0") != 0) null else action.projectInfo,
                    action.requestTriggerPoint
                )
            }
        } catch (e: NullAccessFailure) {
        }
    }
}
