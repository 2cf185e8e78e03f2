/*
 * Runs an image-sequence export of the activity's only project when invoked, then closes out the
 * export action and calls onDone on every path that does not throw. The scene comes from the
 * loaded scenes or else from the saved project file. It is copied with its frame rate converted to
 * the requested fps. That copy goes to startExport with zip export parameters, display strings,
 * the scene hash and the activity's analytics, store, ad and target services.
 */
package com.prinovo.app.motion.activities.main

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import app.export.startExport
import app.export6.ExportParams2
import app.export6.FrameRateConverter
import app.util2.ContextHelpers
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.exportParamsImageSeqInZip
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.app.motion.scene.sha1
import java.util.UUID
import util.StringDecoder

internal class ExportAction2(private val activity: MainActivity, private val onDone: (FragmentActivity) -> Unit, private val exportSettings: ExportParams2) : (ComponentActivity) -> Unit {
    override fun invoke(componentActivity: ComponentActivity) {
        // singleOrNull yields null for zero or several projects, so the export is skipped unless
        // exactly one exists, while the closing calls below still run.
        val project = activity.projects.singleOrNull()
        if (project != null) {
            // Without a loaded scene, the project is read back from its saved file
            val scene = activity.loadedScenes.firstOrNull()
                ?: unserializeScene(ContextHelpers.projectFileByName(activity, project.id).readText())
            // Only this copy gets the converted frame rate; the params and sha1 below are taken
            // from the unconverted scene.
            val exportScene = scene.copy(
                framesPerHundredSeconds = FrameRateConverter.convert(scene.framesPerHundredSeconds, exportSettings.fps)
            )
            // Formats other than the PNG and JPEG sequences start no export here but still reach
            // the closing calls.
            if (exportSettings.format == PersistSettings.ExportFormat.PNG_SEQUENCE) {
                // UUID.fromString throws IllegalArgumentException if the project id is not in UUID
                // form, which ends invoke before finishExportAction and onDone.
                val uuid = UUID.fromString(project.id)
                val params = scene.exportParamsImageSeqInZip(exportSettings, compressFormat = Bitmap.CompressFormat.PNG)
                val first = StringDecoder.decode(5, "")
                val second = StringDecoder.decode(136, "")
                val title = activity.resources.getString(2132019117)
                val message = activity.resources.getString(2132020070)
                val sha1 = scene.sha1
                startExport(
                    activity, exportScene, null, uuid, params, first, second, title, message, sha1,
                    activity.analytics, activity.projectStore.get(project.id), activity.adController,
                    activity.exportTargets.firstOrNull()
                )
            } else if (exportSettings.format == PersistSettings.ExportFormat.JPEG_SEQUENCE) {
                val uuid = UUID.fromString(project.id)
                val params = scene.exportParamsImageSeqInZip(exportSettings, compressFormat = Bitmap.CompressFormat.JPEG)
                val first = StringDecoder.decode(37, "")
                val second = StringDecoder.decode(6, "")
                val title = activity.resources.getString(2132019117)
                val message = activity.resources.getString(2132020070)
                val sha1 = scene.sha1
                startExport(
                    activity, exportScene, null, uuid, params, first, second, title, message, sha1,
                    activity.analytics, activity.projectStore.get(project.id), activity.adController,
                    activity.exportTargets.firstOrNull()
                )
            }
        }
        // Runs after any export start and before onDone, on every path that does not throw.
        activity.finishExportAction()
        onDone(activity)
    }

}
