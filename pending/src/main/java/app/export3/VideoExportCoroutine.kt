/*
 * Runs the surface-path export and forwards its progress. For portrait scenes, export width and
 * height are swapped before codec negotiation, and an analytics event records the scene and export
 * sizes. The resulting settings go through ExportSettingsTransform. A null result is logged and
 * the params stay as they were; a different result is logged with both settings and written into
 * the params. The swap is then undone for portrait scenes, and the final params drive
 * VideoExporter with the surface compositor.
 */
package app.export3

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.element.ExportDefaults
import app.element.TextureProvider
import app.element.toComposition
import app.export5.ExportSettingsTransform
import app.export5.ProgressValue
import app.export5.VideoExporter
import app.imaging.applyIf
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tracing.TraceSession
import util.RandomUtils

internal class VideoExportCoroutine(private val context: Context, private val exportRequest: SceneExportRequest, private val renderingThreadExecutor: TraceSession, private val outputFile: File) : suspend (FlowCollector<ProgressValue>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ProgressValue>) {

        val analytics = FirebaseAnalytics.getInstance(context)

        // For a portrait scene, the transform below sees width and height exchanged.
        val initialParams = when (exportRequest.scene.isPortraitScene()) {
            true -> {
                val swapDimen = Bundle()
                swapDimen.putInt(RandomUtils.xorChars(85, ""), exportRequest.scene.width)
                swapDimen.putInt(RandomUtils.xorChars(19, ""), exportRequest.scene.height)
                swapDimen.putInt(RandomUtils.xorChars(36, ""), exportRequest.scene.exportWidth)
                swapDimen.putInt(RandomUtils.xorChars(5, ""), exportRequest.scene.exportHeight)

                analytics.logEvent(RandomUtils.xorChars(-4, ""), swapDimen)

                exportRequest.exportParams.transposed()
            }
            else -> {
                exportRequest.exportParams
            }
        }

        val deviceExportSettings = initialParams.settingsFromParams()
        val transformed = ExportSettingsTransform.getInstance().apply(deviceExportSettings)
        val applyParams = when {
            transformed == null -> {
                val codecExportDenied = Bundle()
                codecExportDenied.putString(RandomUtils.xorChars(5, ""), deviceExportSettings.toString())
                analytics.logEvent(RandomUtils.xorChars(21, ""), codecExportDenied)

                initialParams
            }
            transformed != deviceExportSettings -> {
                val codecSwap = Bundle()
                codecSwap.putString(RandomUtils.xorChars(102, ""), deviceExportSettings.toString())
                codecSwap.putString(RandomUtils.xorChars(88, ""), transformed.toString())
                analytics.logEvent(RandomUtils.xorChars(4, ""), codecSwap)

                initialParams.applyCodecSettings(transformed)
            }
            else -> initialParams
        }.applyIf(exportRequest.scene.isPortraitScene(), TransposeParamsLambda).let {
            exportRequest.copy(exportParams = it)
        }

        val composition = exportRequest.scene.toComposition()
        val compositor = felliniExportSurfaceCompositor(renderingThreadExecutor)
        val uri = Uri.fromFile(outputFile)
        val progress = VideoExporter.export(
                composition,
                uri,
                applyParams.exportParams.settingsFromParams(),
                context,
                compositor,
                applyParams,
                true,
                TextureProvider(renderingThreadExecutor),
                ExportDefaults)
        // emitAll suspends until VideoExporter's progress flow ends, forwarding every value it
        // emits.
        collector.emitAll(progress)
    }
}
