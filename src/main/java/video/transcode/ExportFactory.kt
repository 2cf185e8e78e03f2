/*
 * Builds an exporter writing to outputUri from an optional video track drawn by a SurfaceRenderer
 * and an audio track whose buffer flow may be null. The caller decides whether encoder fallback is
 * allowed.
 */
package video.transcode

import android.content.Context
import android.net.Uri
import app.encoder.AudioParams
import app.encoder.VideoParams
import common.AudioGraph
import export.Exporter
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.Flow

interface ExportFactory {

    fun createExporter(
        context: Context,
        outputUri: Uri,
        videoTrack: Pair<VideoParams, SurfaceRenderer>?,
        audioTrack: Pair<AudioParams, Flow<ByteBuffer>?>,
        allowEncoderFallback: Boolean
    ): AudioGraph<Any, Exporter<*>>

    companion object
}
