package com.prinovo.app.motion.scene

import android.content.Context
import app.settings4.DisplayFlags
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import java.io.File

/**
 * Exports [scene] to [exportPath] with [SceneExporter] (on its own thread) and suspends until it
 * ends, handing each finished frame to [onProgress] as frames done of the total, with the time since
 * the start. A cancelled call cancels the export.
 */
suspend fun exportScene(
    context: Context,
    scene: Scene,
    exportPath: File,
    exportParams: ExportParams,
    watermarkOptions: DisplayFlags,
    onProgress: suspend (ExportProgress) -> Unit,
): ExportOutcome {
    val start = System.nanoTime()
    val progress = Channel<ExportProgress>(Channel.CONFLATED)
    val outcome = CompletableDeferred<ExportOutcome>()
    val exporter = SceneExporter(context, scene, exportPath, exportParams, watermarkOptions,
        onProgress = { done, total -> progress.trySend(ExportProgress(done + 1, total, System.nanoTime() - start)) },
        onComplete = { _, error, usage ->
            outcome.complete(ExportOutcome(usage, error))
            progress.close()
        })
    exporter.start()
    try {
        for (p in progress) onProgress(p)
        return outcome.await()
    } finally {
        if (!outcome.isCompleted) exporter.cancel()
    }
}
