package app.export

import app.export2.EventListener
import app.export2.AdEvent
import android.app.Activity
import app.bundle.DialogSource

import app.logging2.TaggedLog
import app.settings4.DisplayFlags
import app.util2.UriStreamOpener
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.ExportProblem
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.checkCanExport
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import text.StringTable
import util.StringDecoder

/**
 * Coroutine bodies and the cancel callback used while exporting a scene.
 */
class ExportHelper {

    internal class FileCleanupCoroutine(private val dir: File, private val tempFile: File, private val outputFile: File) : suspend (CoroutineScope) -> Boolean {
        override suspend fun invoke(scope: CoroutineScope): Boolean {
            dir.mkdirs()
            tempFile.delete()
            return outputFile.delete()
        }
    }

    internal class CheckExportProblemsCoroutine(private val scene: Scene, private val activity: Activity) : suspend (CoroutineScope) -> Set<ExportProblem> {
        override suspend fun invoke(scope: CoroutineScope): Set<ExportProblem> {
            TaggedLog.logDebugObject(scope) { StringTable.StringDecoder.decode("", -19) }
            val checkCanExportProblem = scene.checkCanExport(UriStreamOpener(activity))
            TaggedLog.logDebugObject(scope) { StringDecoder.decode(108, "") }
            return checkCanExportProblem
        }
    }

    internal class ExportJobCoroutine(private val activity: Activity, private val scene: Scene, private val file: File, private val params: ExportParams, private val flags: DisplayFlags, private val dialog: ExportDialog, private val name: String) : suspend (CoroutineScope) -> ExportResult {
        override suspend fun invoke(scope: CoroutineScope): ExportResult {
            return exportToFile(activity, scene, file, params, flags, dialog, name)
        }
    }

    internal class ExportCoroutine(private val dialog: ExportDialog, private val activity: Activity, private val scene: Scene, private val file: File, private val params: ExportParams, private val flags: DisplayFlags, private val name: String, private val listener: EventListener, private val projectInfo: DialogSource.ProjectExportInfo?, private val analytics: FirebaseAnalytics) : suspend (CoroutineScope) -> ExportResult {
        override suspend fun invoke(scope: CoroutineScope): ExportResult {
            val exportJob = scope.async(block = ExportJobCoroutine(activity, scene, file, params, flags, dialog, name))
            dialog.setCancelCallback(ExportReportLambda(dialog, exportJob, listener, projectInfo, analytics, params))
            exportJob.join()
            dialog.setCancelCallback(null)
            return awaitSafely(exportJob)
        }
    }

    internal class ExportReportLambda(private val dialog: ExportDialog, private val exportJob: Deferred<ExportResult>, private val listener: EventListener, private val projectInfo: DialogSource.ProjectExportInfo?, private val analytics: FirebaseAnalytics, private val params: ExportParams) : Function0<Unit> {
        override fun invoke() {
            dialog.setCancelCallback(null)
            exportJob.cancel(StringTable.StringDecoder.decode("", 105))
            listener.onEvent(AdEvent.Requested(projectInfo?.exportFormat, listOfNotNull(projectInfo?.projectId)))
            analytics.logEvent(StringTable.StringDecoder.decode("", 1395), toBundle(params))
        }
    }
}
