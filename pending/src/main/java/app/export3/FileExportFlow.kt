/*
 * Body of the flow built by exportVideo. It picks an export path and converts that path's
 * fractional progress into frame-based ExportProgress for the caller's collector.
 */
package app.export3

import android.content.Context
import app.export.ExporterFactory
import com.prinovo.app.motion.scene.ExportProgress
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import tracing.TraceSession

internal class FileExportFlow(
        private val request: SceneExportRequest,
        private val progressCollector: TraceSession,
        private val outputFile: File,
        private val context: Context) : suspend (FlowCollector<ExportProgress>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ExportProgress>) {

        // When usesParams is true the external-exporter path runExport is taken; otherwise the
        // surface path runExportSession is used.
        val isVideo = ExporterFactory.usesParams(request.exportParams)

        val producer = when {
            isVideo -> runExport(request, outputFile, progressCollector, context)
            else -> runExportSession(request, progressCollector, outputFile, context)
        }

        val emitter = ProgressEmitter(request, collector)

        // Suspends until the producer flow ends, so the outer flow completes only when the export
        // does.
        producer.collect(emitter)

    }

}
