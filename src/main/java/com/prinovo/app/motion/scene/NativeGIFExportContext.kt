/*
 * Writes an animation to a GIF file through a native GIF encoder. `init` must run first: it
 * creates the encoder at the export size and a surface of the same size from the EGL context
 * factory, exposed as `gctx`. Each frame is bracketed by `beginFrame`, which turns its
 * presentation timestamp into a delay in hundredths of a second, and `endFrame`, which writes the
 * frame with that delay. Audio buffers and end of stream are ignored, and `release` frees
 * whichever of the two resources were created.
 */
package com.prinovo.app.motion.scene

import android.content.Context
import com.prinovo.giflib.GifEncoder
import quantize.Quantizer as EncoderMode
import app.gl.texturecache.EglContextFactory
import texture.cache.Surface2
import texture.cache.SurfaceSize
import app.logging2.TaggedLog
import java.io.File
import java.nio.ByteBuffer

/**
 * Implements [ExportContext] for GIF animations using the native library.
 */
internal class NativeGIFExportContext(
    val exportPath: File,
    val exportParams: ExportParams,
    context: Context,
) : ExportContext {

    private val appContext = context.applicationContext
    /**
     * A negative value means no frame has been seen yet, so the first frame gets a delay of 0.
     */
    private var prevPts = -1L

    /**
     * Time span of the current frame, in centiseconds.
     */
    private var delay = 0

    private lateinit var exporter: GifEncoder

    override lateinit var gctx: Surface2

    override fun beginFrame(ptsNanos: Long) {
        TaggedLog.logDebugObject(this) { "beginFrame($ptsNanos)" }

        if (prevPts < 0)
            prevPts = ptsNanos

        // The division truncates, and `prevPts` advances only by whole centiseconds, so the
        // remainder carries into the next frame. For frames at 0, 33 and 66 ms, the delays are 3
        // (with `prevPts` moving to 30 ms) and then 3 again (36 ms, with `prevPts` moving to 60
        // ms).
        delay = ((ptsNanos - prevPts) / 10_000_000L).toInt()
        prevPts += (delay * 10_000_000L)
    }

    override fun endFrame() {
        TaggedLog.logDebugObject(this) { "endFrame()" }
        exporter.writeFrame(delay)
        TaggedLog.logDebugObject(this) { "  done endFrame()" }
    }

    override fun processAudioBuffer(ptsNanos: Long, buffer: ByteBuffer) {
        // Audio is not exported to GIF.
    }

    override fun processEOS() {
        TaggedLog.logDebugObject(this) { "processEOS()" }
    }

    override fun init() {
        TaggedLog.logDebugObject(this) { "init" }
        exporter = GifEncoder(exportPath.absolutePath, exportParams.width, exportParams.height, 0, EncoderMode.DEFAULT, false)

        gctx = EglContextFactory.create(appContext, "sceneExporterGIF")
        gctx.release2()
        gctx.setHandle(SurfaceSize(exportParams.width, exportParams.height))
        TaggedLog.logDebugObject(this) { "  ready to work" }
        TaggedLog.logDebugObject(this) { "END init" }
    }

    override fun release() {
        TaggedLog.logDebugObject(this) { "release()" }
        // Both fields are lateinit: what an init that failed left unset is skipped.
        if (this::exporter.isInitialized) exporter.release()
        if (this::gctx.isInitialized) gctx.release()
    }

}
