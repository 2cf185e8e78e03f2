/*
 * Encodes rendered frames into a GIF file at the export size. init must run first to create the
 * encoder; each renderFrame points drawing at the shared frame buffer and works out a delay, which
 * the following attachTarget passes to the encoder with the frame.
 */
package app.export

import app.logging2.logDebug
import com.prinovo.app.motion.export.ExternalExportContextGIF.ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.giflib.GifEncoder
import gif.GifEncoderMode
import java.io.File
import render.RenderContext
import texture.cache.SurfaceSize
import util.StringDecoder

internal class GifFrameExporter(private val exportFile: File, private val exportParams: ExportParams) : FrameRenderer {
    private lateinit var gifWriter: GifEncoder
    private var frameDelay = 0
    private val frameBuffer = SurfaceSize(exportParams.width, exportParams.height)
    /**
     * Negative means no frame has been seen yet.
     */
    private var lastTimestampNanos = -1L

    override fun init() {
        gifWriter = GifEncoder(exportFile.absolutePath, exportParams.width, exportParams.height, 0, GifEncoderMode.STANDARD, false)
    }

    override fun RenderContext.renderFrame(presentationTimestampNanos: Long) {
        logDebug { "${StringDecoder.decode("", 20)}$presentationTimestampNanos)" }
        setTarget(frameBuffer)

        // The first frame therefore gets a delay of zero.
        if (lastTimestampNanos < 0) {
            lastTimestampNanos = presentationTimestampNanos
        }
        // Frame delay in hundredths of a second (10,000,000 ns each); the remainder carries over to the next frame.
        frameDelay = ((presentationTimestampNanos - lastTimestampNanos) / 10_000_000L).toInt()
        // For timestamps 0, 35 ms and 70 ms, the delays are 0, 3 and 4, because the 5 ms left over
        // is carried forward.
        lastTimestampNanos += frameDelay * 10_000_000L
    }

    override fun release() {
        // release may run even if init never did.
        if (::gifWriter.isInitialized) {
            gifWriter.release()
        }
    }

    override fun RenderContext.attachTarget() {
        try {
            // Uses the delay computed by the latest renderFrame.
            gifWriter.writeFrame(frameDelay)
        } catch (ignored: ArrayOutOfBoundsException) {
        }
    }
}
