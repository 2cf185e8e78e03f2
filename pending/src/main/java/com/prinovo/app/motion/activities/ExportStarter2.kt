/*
 * Starts an export of the current scene once the scene player signals completion. Invoking it
 * bumps the activity's export counter, locks for export, registers an ExportTask on the player
 * control's completion and then hands the activity to the callback. The task keeps the counter
 * value it was created with and does nothing if a newer request has since bumped the counter, so
 * only the latest request exports. For PNG or JPEG image sequences in a zip, it converts the
 * scene's frame rate to the requested one and calls startExport. Any other format produces no
 * export here.
 */
package com.prinovo.app.motion.activities

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.exportParamsImageSeqInZip
import com.prinovo.app.motion.scene.getSha1
import com.prinovo.app.motion.scene.lockForExport
import exporter.startExport
import app.export6.ExportParams2
import app.export6.FrameRateConverter
import util.StringDecoder

internal class ExportStarter2(private val editActivity: EditActivity, private val callback: (FragmentActivity) -> Unit, private val exportParams: ExportParams2) : (ComponentActivity) -> Unit {
    override fun invoke(p1: ComponentActivity) {
        lockAndExport(p1)
    }

    fun lockAndExport(result: ComponentActivity) {
        // Incrementing first and then reading back makes n the ticket for this request; for
        // example, a count of 2 becomes 3 and the task carries 3.
        EditActivity.setExportCount(editActivity, EditActivity.getExportCount(editActivity) + 1);
        val n = EditActivity.getExportCount(editActivity);
        lockForExport()
        // The task is only registered here and runs on the player control's completion, with the
        // ticket taken above.
        editActivity.scenePlayerControl().whenComplete(ExportTask(n, editActivity, exportParams));
        callback(editActivity);
    }

    /**
     * Carries the ticket number from request time, so comparing it with the live counter lets a
     * stale task drop out.
     */
    class ExportTask(private val exportCount: Int, private val activity: EditActivity, private val exportParams: ExportParams2) : ()->Unit {

        /**
         * For example, two quick requests leave tickets 3 and 4 with the counter at 4, so only the
         * task holding 4 gets past the check.
         */
        override fun invoke() {
            // Skip if another export was requested in the meantime
            if (exportCount != EditActivity.getExportCount(activity))
                return

            // Only the PNG and JPEG zip formats are handled; any other format falls through and
            // nothing is exported.
            if (exportParams.format == PersistSettings.ContainerFormat.PNG_SEQUENCE_ZIP) {
                // A copy of the scene with framesPerHundredSeconds converted to the requested
                // frame rate, so the export runs at that rate while the held scene object is left
                // as is.
                val resScene = EditActivity.sceneHolderOf(activity).scene.copy(
                    framesPerHundredSeconds = FrameRateConverter.convertFrameRate(
                        EditActivity.sceneHolderOf(activity).scene.framesPerHundredSeconds,
                        exportParams.frameRate
                    )
                )
                // Zip image-sequence parameters are built from the converted scene, with PNG
                // compression.
                val resExportParams = resScene.exportParamsImageSeqInZip(
                    exportParams,
                    compressFormat = Bitmap.CompressFormat.PNG
                )
                // The output file name is the SHA-1 of the held scene, and access status is looked
                // up by the project UUID string. A null projectExportInfo throws
                // UninitializedPropertyAccessException while the arguments are evaluated, before
                // startExport runs.
                startExport(activity,
                    resScene,
                    scenePlayerControl = activity.scenePlayerControl(),
                    projectUuid = EditActivity.projectOf(activity).uuid(),
                    exportParams = resExportParams,
                    directDir = StringDecoder.decode("", -55),
                    directZipName = StringDecoder.decode("", 231),
                    outputMimeType = activity.resources.getString(R.string.application_zip),
                    outputFileUri = activity.resources.getString(R.string.file_nop),
                    outputFileName = EditActivity.sceneHolderOf(activity).scene.getSha1(),
                    eventListener = activity.eventListener(),
                    accessState = activity.accessChecker()
                        .getBasicAccessStatus(EditActivity.projectOf(activity).uuid().toString()),
                    adController = activity.adController(),
                    projectExportInfo = EditActivity.projectExportInfoOf(activity)
                        ?: throw UninitializedPropertyAccessException(
                            StringDecoder.decode(
                                "",
                                2379
                            )
                        )
                )
                return
            } else if (exportParams.format == PersistSettings.ContainerFormat.JPEG_SEQUENCE_ZIP) {
                // In this branch the parameters come from the unconverted scene, while the scene
                // passed to startExport is the frame-rate-converted copy.
                val resScene = EditActivity.sceneHolderOf(activity).scene
                val resExportParams = resScene.exportParamsImageSeqInZip(
                    exportParams,
                    compressFormat = Bitmap.CompressFormat.JPEG
                )
                // The same arguments as the PNG path, apart from the JPEG parameters and the
                // directory and zip-name values.
                startExport(activity,
                    exportScene = EditActivity.sceneHolderOf(activity).scene.copy(
                        framesPerHundredSeconds = FrameRateConverter.convertFrameRate(
                            EditActivity.sceneHolderOf(activity).scene.framesPerHundredSeconds,
                            exportParams.frameRate
                        )
                    ),
                    scenePlayerControl = activity.scenePlayerControl(),
                    projectUuid = EditActivity.projectOf(activity).uuid(),
                    exportParams = resExportParams,
                    directDir = StringDecoder.decode("", 5),
                    directZipName = StringDecoder.decode("", 4),
                    outputMimeType = activity.resources.getString(R.string.application_zip),
                    outputFileUri = activity.resources.getString(R.string.file_nop),
                    outputFileName = EditActivity.sceneHolderOf(activity).scene.getSha1(),
                    eventListener = activity.eventListener(),
                    accessState = activity.accessChecker()
                        .getBasicAccessStatus(EditActivity.projectOf(activity).uuid().toString()),
                    adController = activity.adController(),
                    projectExportInfo = EditActivity.projectExportInfoOf(activity)
                        ?: throw UninitializedPropertyAccessException(
                            StringDecoder.decode(
                                "",
                                945
                            )
                        )
                )
                return
            }
        }

    }
}
