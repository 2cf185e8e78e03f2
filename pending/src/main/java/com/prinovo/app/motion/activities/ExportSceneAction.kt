/*
 * Builds a deferred export action for the edit activity. The returned lambda starts an export with
 * the activity's player, project, access, analytics, ad and export info, but only if its request
 * id is still current.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.sha1
import export.startExport

fun ExportSceneAction(
    requestId: Int,
    activity: EditActivity,
    scene: Scene,
    params: ExportParams
) : () -> Unit = {
    // A newer export request replaces this one
    if (requestId == activity.exportRequestId) {
        // For example, an action made with id 3 does nothing once exportRequestId has become 4.
        startExport(activity, scene, activity.playerControl(),
            activity.projectStore.projectId, params,
            util.StringDecoder.h("", 3), util.StringDecoder.h("", 222),
            activity.resources.getString(R.string.level_pro),
            activity.resources.getString(R.string.level_pro_description),
            activity.sceneHolder.scene.sha1,
            activity.analyticsTracker(),
            activity.projectAccessChecker().getBasicAccessStatus(activity.projectStore.projectId.toString()),
            activity.adController(),
            activity.projectExportInfo)
    }
}
