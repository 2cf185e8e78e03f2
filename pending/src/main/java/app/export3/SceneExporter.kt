/*
 * Exports a scene by opening a tracing session, building a request whose frame cache reads that
 * session's metrics, and collecting the progress flow from exportVideo into onProgress. Errors
 * other than cancellation raised while collecting are returned inside the outcome, while setup
 * failures and cancellation are rethrown after the session closes.
 */
package app.export3

import android.content.Context
import app.coroutines.closeFinally
import app.settings4.DisplayFlags
import app.util2.UriStreamOpener
import com.prinovo.app.motion.scene.ExportOutcome
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.ExportProgress
import com.prinovo.app.motion.scene.Scene
import texture.cache.FrameCache
import texture.cache.TextureFormat
import util.StringDecoder
import tracing.TracerSession
import tracing.createTracer
import java.io.File
import java.util.concurrent.CancellationException

suspend fun export(
    context: Context,
    scene: Scene,
    exportPath: File,
    exportParams: ExportParams,
    watermarkOptions: DisplayFlags,
    onProgress: suspend (ExportProgress) -> Unit
): ExportOutcome {
    val session: TracerSession = createTracer(
        context = context,
        scope = StringDecoder.h(57, ""),
        enabled = true
    )
    // The session is closed on every path, with the failure that ended the export if any.
    val outcome = try {
        val frameCache = FrameCache(session.metrics.source(), TextureFormat.D)
        val request = SceneExportRequest(
            scene = scene,
            watermarkOptions = watermarkOptions,
            contentResolver = UriStreamOpener(context),
            exportParams = exportParams,
            textureCache = frameCache
        )
        val progress = exportVideo(context, exportPath, request, session)
        try {
            // Returns only once the progress flow completes, so a success outcome means every
            // update reached onProgress.
            progress.collect { onProgress(it) }
            ExportOutcome(null, null)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a failed
            // export.
            throw e
        } catch (e: Exception) {
            ExportOutcome(null, e)
        }
    } catch (e: Throwable) {
        closeFinally(session, e)
        throw e
    }
    closeFinally(session, null)
    return outcome
}
