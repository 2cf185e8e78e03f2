/*
 * Starts an image export: increments the activity's request counter, locks the scene, registers an
 * export task with the player control's whenComplete, then calls the callback with the host.
 */
package com.prinovo.app.motion.activities

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.prinovo.app.motion.scene.lockForExport

internal class ExportStarter(private val host: EditActivity, private val callback: Function1<FragmentActivity, Unit>) : Function1<ComponentActivity, Unit> {
    override fun invoke(activity: ComponentActivity) {
        host.exportRequestId = host.exportRequestId + 1
        val requestId = host.exportRequestId
        lockForExport()
        host.getPlayerControl().whenComplete(ImageExportTask(requestId, host))
        this.callback.invoke(host)
    }

}
