package com.prinovo.app.motion.activities.main

import com.prinovo.backup.BackupAction

/** (BackupAction) -> Unit — on ProjectBackup, passes the project and trigger point to the activity */
internal class BackupResultHandler(private val activity: MainActivity) : Function1<BackupAction, Unit?> {
    override fun invoke(action: BackupAction): Unit? {
        return try {
            if (action is BackupAction.ProjectBackup) {
                activity.onProjectLoaded(action.projectInfo, action.requestTriggerPoint)
            }
            Unit
        } catch (e: AddComposableContent1ArrayOutOfBoundsException) {
            null
        }
    }
}
