package app.export

import android.content.Context
import android.os.PowerManager
import app.settings4.DisplayFlags
import app.util2.ContextHelpers
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.ExportProgress
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.exportScene
import com.prinovo.app.motion.scene.lockForExport
import com.prinovo.app.motion.scene.unlockForExport
import java.io.File
import kotlin.jvm.internal.Ref
import text.StringTable

/**
 * Executes a scene export with progress tracking and wake lock management.
 *
 * The export lock is taken for the whole call and released afterwards. A partial wake lock
 * is held while the export runs, and progress is reported to the dialog.
 *
 * @param scene The scene to export
 * @param exportPath File where the exported video will be saved
 * @param exportParams Export configuration
 * @param watermarkOptions Watermark options passed on to the exporter
 * @param progressDialog Dialog that receives the export progress
 * @param progressMessage Text shown with the progress
 * @return ExportResult containing the outcome, final progress, and elapsed milliseconds
 */
private suspend fun Context.exportWithWakeLock(
    scene: Scene,
    exportPath: File,
    exportParams: ExportParams,
    watermarkOptions: DisplayFlags,
    progressDialog: ExportDialog,
    progressMessage: String
): ExportResult {
    lockForExport()
    try {
        val pm = ContextHelpers.powerManager(this)
        val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, StringTable.decode("", 651))
        wl.acquire() // Release() in finally block
        try {
            val startNs = System.nanoTime()
            val lastProg = Ref.ObjectRef<ExportProgress>().apply { element = ExportProgress.ZERO }
            val lastRatio = Ref.IntRef().apply { element = 0 }
            val lastUiUpdateNs = Ref.LongRef().apply { element = System.nanoTime() }
            val lastEtaSec = Ref.LongRef()

            // Progress callback that updates the dialog with an M:SS estimate
            val callback: suspend (ExportProgress) -> Unit = callback@{ p ->
                lastProg.element = p
                val now = System.nanoTime()
                val pct = if (p.total <= 0) 0 else ((p.current * 100f) / p.total).toInt()
                val doUpdate = (pct != lastRatio.element) || (now - lastUiUpdateNs.element >= 1_000_000_000L)
                if (!doUpdate) return@callback
                lastRatio.element = pct
                lastUiUpdateNs.element = now

                // Calculate frame rate and time estimates
                val fps = if (p.emittedNs <= 0) 0.0 else (p.current * 1e9) / p.emittedNs.toDouble()
                val remaining = (p.total - p.current).coerceAtLeast(0)
                val etaSec = if (fps <= 0.0) 0L else Math.round(remaining / fps)
                lastEtaSec.element = etaSec

                // Format ETA as M:SS (e.g., "4:12")
                val etaText = if (etaSec >= 3600L) {
                    // For estimates of an hour or more, show H:MM:SS
                    val h = etaSec / 3600L
                    val m = (etaSec % 3600L) / 60L
                    val s = etaSec % 60L
                    "%d:%02d:%02d".format(h, m, s)
                } else {
                    val m = etaSec / 60L
                    val s = etaSec % 60L
                    "%d:%02d".format(m, s)
                }

                progressDialog.update(
                    current = p.current,
                    total = p.total,
                    stage = progressMessage,
                    etaText = etaText
                )
            }

            // Execute the actual export
            val outcome = exportScene(
                this, scene, exportPath, exportParams, watermarkOptions, callback
            )

            // Calculate elapsed time
            val elapsedMs = ((System.nanoTime() - startNs) / 1_000_000)

            return ExportResult(outcome, lastProg.element, elapsedMs)
        } finally {
            wl.release()
        }
    } finally {
        unlockForExport()
    }
}
