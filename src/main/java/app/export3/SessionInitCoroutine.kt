/*
 * Start hook for runExport's flow: it initializes the external exporter before any frame is
 * rendered and emits nothing to the collector.
 */
package app.export3

import app.export.ExternalExporter
import app.export5.ProgressValue
import kotlinx.coroutines.flow.FlowCollector

internal class SessionInitCoroutine(private val frameRenderer: ExternalExporter) : suspend (FlowCollector<ProgressValue>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProgressValue>) {
            frameRenderer.init()
    }
}
