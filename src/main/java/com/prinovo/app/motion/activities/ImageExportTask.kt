/*
 * Runs a queued image export of the current frame as PNG. It passes the scene, player control,
 * project id, access status, ad controller and license manager to startExport. It pairs with
 * ExportStarter, which increments exportRequestId and gives each task the number it produced.
 */
package com.prinovo.app.motion.activities

import android.graphics.Bitmap
import com.prinovo.app.motion.scene.exportParamsImage
import export.startExport
import util.RandomUtils
import app.motion.time.SceneHelpers

internal class ImageExportTask(private val requestId: Int, private val host: EditActivity) : Function0<Unit> {
    override fun invoke() {
        // A newer export request supersedes this one
        if (requestId != host.exportRequestId) {
            return
        }
        val scene = host.sceneHolder.scene
        val params = scene.exportParamsImage(SceneHelpers.getCurrentFrame(host), format = Bitmap.CompressFormat.PNG)
        val activity = host
        val scene2 = host.sceneHolder.scene
        val playerControl = host.getPlayerControl()
        val projectId = host.projectStore.getProjectId()
        activity.startExport(
                scene2,
                playerControl,
                projectId,
                params,
                RandomUtils.xorChars(91, ""),
                RandomUtils.xorChars(559, ""),
                host.resources.getString(2132019115),
                host.resources.getString(2132020064),
                eventLogger = host.getEventLogger(),
                accessStatus = host.projectAccessChecker.getBasicAccessStatus(host.projectStore.getProjectId().toString()),
                adController = host.adController,
                subscriptionManager = host.licenseManager,
        )
    }

}
