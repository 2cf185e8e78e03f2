/*
 * Starts one export when invoked. It advances the edit activity's export counter, locks for
 * export, picks the video encoding, hands an ExportTask to playerControl().whenComplete, and then
 * calls callback with the edit activity.
 */
package com.prinovo.app.motion.activities

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.VideoEncoding
import com.prinovo.app.motion.scene.lockForExport
import app.export6.ExportParams2

class ExportStarter(
    private val activity: EditActivity,
    private val params: ExportParams2,
    private val callback: (FragmentActivity) -> Unit,
    private val licensed: Boolean
) : (ComponentActivity) -> Unit {
    override fun invoke(t: ComponentActivity) {
        // Incrementing before reading gives each export a new id. For example, a counter of 4
        // makes this export 5.
        EditActivity.setExportSequence(activity, EditActivity.getExportSequence(activity) + 1)
        val exportId = EditActivity.getExportSequence(activity)
        lockForExport()
        // Only H264 selects AVC; every other codec value selects HEVC.
        val encoding = if (params.codec == PersistSettings.VideoCodec.H264)
            VideoEncoding.AVC else VideoEncoding.HEVC
        activity.playerControl().whenComplete(
            ExportTask(exportId, activity, params, encoding, licensed)
        )
        callback(activity)
    }
}
