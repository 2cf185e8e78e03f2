/*
 * Writes each rendered frame as its own compressed image entry in a zip at exportPath. beginFrame
 * measures the gap since the previous frame in hundredths of a second. endFrame reads the
 * framebuffer back, flips it and swaps its channels into a bitmap, then stores it under a name
 * built from a running frame number and that gap. init opens the zip and creates the gctx surface,
 * so it must come before any frame. release closes the zip, which finishes the archive.
 */
package com.prinovo.app.motion.scene

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import app.gl.texturecache.create as createEglContext
import texture.cache.Surface2
import texture.cache.SurfaceSize
import texture.cache.checkError
import app.logging2.logDebugObject as d
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * [ExportContext] for exporting a sequence of image files inside a .zip file.
 */
internal class ImgSeqInZipExportContext(val exportPath: File, val exportParams: ExportParams, context: Context) : ExportContext
{
    override lateinit var gctx : Surface2
    private val appContext    = context.applicationContext
    private val width         = exportParams.width
    private val height        = exportParams.height

    private var zout            : ZipOutputStream? = null
    private var delay           = 0
    // Time of the last whole hundredth already counted. The value -1 means no frame has arrived
    // yet, so the first frame always gets a delay of 0.
    private var prevPts         = -1L
    private var frameNumber     = 0

    private val pixels          = IntBuffer.allocate(width * height)
    private var pixelArray : IntArray? = null
    private var convertArray    = IntArray(width*height)
    private val scratchBm       = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    override fun beginFrame(ptsNanos: Long)
    {
        d { ">> imgSeqInZipExportContext.beginFrame($ptsNanos)" }
        if (prevPts < 0)
            prevPts = ptsNanos

        // Delay since the previous frame in hundredths of a second
        delay = ((ptsNanos - prevPts) / 10_000_000L).toInt()
        // prevPts moves forward by whole hundredths rather than to ptsNanos, so the remainder
        // carries to the next frame and delays do not drift. Frames at 0, 15 and 30 ms give delays
        // of 0, 1 and 2, which add up to 30 ms.
        prevPts += delay * 10_000_000L
    }

    override fun endFrame()
    {
        d { ">> imgSeqInZipExportContext.endFrame" }

        pixels.rewind()
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
        checkError()

        // Use the buffer's backing array if it has one, otherwise copy into a reusable array
        val ar = if (pixels.hasArray())
            pixels.array()
        else {
            pixels.rewind()
            val ar = this.pixelArray ?: IntArray(width * height).also { this.pixelArray = it }
            pixels.get(ar) // relative bulk get, hence the rewind above
            ar
        }

        // Flip rows vertically and swap the red and blue channels
        for (y in 0 until height) {
            for (x in 0 until width) {
                val pix = ar[(height-1-y) * width + x]
                convertArray[y * width + x] = (pix and 0xff00ff00.toInt()) or (pix shl 16 and 0xff0000) or (pix shr 16 and 0xff)
            }
        }
        scratchBm.setPixels(convertArray, 0, width, 0, 0, width, height)

        // The number goes up before the name is built, so entries run 0001, 0002 and so on; past
        // 9999 the number simply gets wider.
        frameNumber++
        val name = "%04d".format(frameNumber) + "_" + delay + "." + exportParams.format.bitmapExt

        val entry = ZipEntry(name)
        // If the zip is not open, before init or after release, the frame is read back but not
        // stored. Each entry stays open until the next putNextEntry or close.
        zout?.apply {
            putNextEntry(entry)
            scratchBm.compress(exportParams.format.bitmapFormat, exportParams.imageQuality, this)
        }
        d { "<< endFrame" }
    }

    override fun processAudioBuffer(ptsNanos: Long, buffer: ByteBuffer) {
    }

    override fun processEOS() {
        d { ">> imgSeqInZipExportContext.processEOS" }
    }

    override fun init()
    {
        d { ">> imgSeqInZipExportContext.init" }

        frameNumber = 0
        prevPts = -1L
        zout = ZipOutputStream(FileOutputStream(exportPath))

        gctx = createEglContext(appContext, "sceneExporterImageSeq")
        gctx.release2()

        gctx.setHandle(SurfaceSize(exportParams.width, exportParams.height))

        d { "<< imgSeqInZipExportContext.init" }
        d { "<< imgSeqInZipExportContext.init" }
    }

    override fun release()
    {
        d { ">> imgSeqInZipExportContext.release" }
        zout?.close()
        zout = null

        if (this::gctx.isInitialized) gctx.release()
    }
}
